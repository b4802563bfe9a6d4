/*
 * Robolectric tests that drive LiveWallpaper's engine through the real wallpaper-service binder.
 * attach binds the service, attaches a window, makes the engine visible and lets one second of
 * frames run on the paused main looper. Tests then read the engine's private bitmaps by reflection
 * and compare pixel colours at the centres of the hour's first-digit cells. NumArray's 28-cell
 * masks, four cells wide, tell which cells should be lit. The tests cover redrawing while visible,
 * stopping when hidden, landscape, recycling on detach, popping bubbles and reloading images after
 * a preference change.
 */
package com.aldano.livewallpaper.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {

	/** Keeps the engine that the system's attach makes. */
	public static class KeptEngine extends LiveWallpaper {
		/**
		 * Set each time onCreateEngine runs, so it holds the engine made by the attach in the
		 * setup.
		 */
		WallpaperEngine engine;

		@Override
		public Engine onCreateEngine() {
			return engine = (WallpaperEngine) super.onCreateEngine();
		}
	}

	/**
	 * BLUE and PALE_BLUE are a lit and an unlit cell under the default settings. RED is the lit
	 * cell for bubbleColor 2, and DARK_BLUE is the lit cell for bubbleColor 1 with bubbleType 2.
	 * BACKGROUND1 and BACKGROUND2 are pixel (0,0) for backgroundSelect 1 and 2.
	 */
	private static final int BLUE = Color.rgb(30, 90, 230), PALE_BLUE = Color.rgb(199, 214, 249),
			RED = Color.rgb(220, 30, 40), DARK_BLUE = Color.rgb(18, 54, 138),
			BACKGROUND1 = Color.rgb(207, 232, 255), BACKGROUND2 = Color.rgb(255, 214, 228);

	private KeptEngine service;
	private IWallpaperService wallpaper;
	/**
	 * A bare token naming the wallpaper window; detach must pass the same one for the service to
	 * find the engine.
	 */
	private final IBinder window = new Binder();

	@Before
	public void attach() throws Exception {
		// Real draw traversals, together with NATIVE graphics mode, make drawing put true pixels
		// into the bitmaps that the tests read back.
		ShadowView.setUseRealDrawTraversals(true);
		service = Robolectric.setupService(KeptEngine.class);
		wallpaper = IWallpaperService.Stub.asInterface(
				service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)));
		// The engine is created by work that attach posts to the looper, so the idle that follows
		// must run before service.engine is read.
		wallpaper.attach(new Connection(), window, WindowManager.LayoutParams.TYPE_WALLPAPER, false,
				service.getResources().getDisplayMetrics().widthPixels,
				service.getResources().getDisplayMetrics().heightPixels, new Rect(),
				Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
		idle(Duration.ZERO);
		// Visibility is set on the engine directly rather than through the binder.
		service.engine.onVisibilityChanged(true);
		// the first frames pop the bubbles of 00:00:00, the time drawn before
		idle(Duration.ofSeconds(1));
	}

	@Test
	public void drawsTheHoursAndKeepsRedrawingWhileVisible() throws Exception {
		assertHoursDrawn(BLUE, PALE_BLUE);
		assertEquals(BACKGROUND1, frame().getPixel(0, 0));

		// The buffer is blackened; if pixel (0,0) shows the background again 100 ms later, a frame
		// was drawn in between.
		frame().eraseColor(Color.BLACK);
		idle(Duration.ofMillis(100));
		assertEquals(BACKGROUND1, frame().getPixel(0, 0));

		// Once the engine is hidden, a whole second passes without a frame, so the black stays.
		service.engine.onVisibilityChanged(false);
		frame().eraseColor(Color.BLACK);
		idle(Duration.ofSeconds(1));
		assertEquals(Color.BLACK, frame().getPixel(0, 0));
	}

	@Test
	@Config(qualifiers = "land")
	public void drawsInLandscape() throws Exception {
		// These static sizes come from the display, and the land qualifier swaps width and height.
		assertTrue(LiveWallpaper.screenWidth > LiveWallpaper.screenHeight);
		assertHoursDrawn(BLUE, PALE_BLUE);
	}

	@Test
	public void detachingFreesTheBitmaps() throws Exception {
		// The buffer is taken before detach so that the same object is checked afterwards.
		Bitmap frame = frame();
		wallpaper.detach(window);
		idle(Duration.ZERO);
		assertTrue(frame.isRecycled());
		assertTrue(((Bitmap) engine("bg")).isRecycled());
	}

	@Test
	public void cellsThatGoOutPopInPlaceThenLeave() throws Exception {
		// 88 lights every cell, so each cell the hour does not light goes out
		Field preHH = LiveWallpaper.class.getDeclaredField("preHH");
		preHH.setAccessible(true);
		// preHH is a field of the service, not the engine. Setting it to 88 makes the next frame
		// see an hour change from 88 to the current hour.
		preHH.setInt(service, 88);
		idle(Duration.ofMillis(100));
		// A copy is taken because bubbleList changes as frames run.
		List<Bubble> popping = new ArrayList<Bubble>(service.bubbleList);
		assertFalse(popping.isEmpty());
		int[] eight = NumArray.NUMARRAY[8], tens = NumArray.NUMARRAY[hour() / 10];
		for (int i = 0; i < 28; i++) {
			// A cell where eight has 1 and the tens digit has 0 is going out. After 100 ms it
			// still shows the lit colour in place. For example, at 13 o'clock the tens digit is 1,
			// so every cell lit in 8 but not in 1 is checked.
			if (eight[i] > tens[i]) {
				assertEquals("cell " + i, BLUE, cell(i));
			}
		}
		idle(Duration.ofSeconds(1));
		// the seconds may have popped meanwhile, but these are gone
		assertTrue(Collections.disjoint(popping, service.bubbleList));
	}

	@Test
	public void settingsChangesReloadTheImages() throws Exception {
		// commit writes at once; within 100 ms the engine must pick up the change and reload its
		// bubble and background images.
		PreferenceManager.getDefaultSharedPreferences(service).edit()
				.putString("bubbleColor", "2").putString("backgroundSelect", "2").commit();
		idle(Duration.ofMillis(100));
		// Passing null for idle means the unlit cells need only differ from the lit colour,
		// because their colour is not pinned under these settings.
		assertHoursDrawn(RED, null);
		assertEquals(BACKGROUND2, frame().getPixel(0, 0));

		PreferenceManager.getDefaultSharedPreferences(service).edit()
				.putString("bubbleColor", "1").putString("bubbleType", "2").commit();
		idle(Duration.ofMillis(100));
		assertHoursDrawn(DARK_BLUE, null);
	}

	/**
	 * Cells lit in the hour's tens-digit mask must show lit. With idle given, every other cell
	 * must show that colour; otherwise they must not show lit.
	 */
	private void assertHoursDrawn(int lit, Integer idle) throws Exception {
		int[] tens = NumArray.NUMARRAY[hour() / 10];
		for (int i = 0; i < 28; i++) {
			if (tens[i] == 1) {
				assertEquals("cell " + i, lit, cell(i));
			} else if (idle != null) {
				assertEquals("cell " + i, (int) idle, cell(i));
			} else {
				assertNotEquals("cell " + i, lit, cell(i));
			}
		}
	}

	/** The colour at the centre of cell i of the hour's first digit. */
	private int cell(int i) throws Exception {
		// The bubble side is the width of bubbleBitmap[0]. Cells start at 20% of the width and 40%
		// of the height and are spaced 1.5 bubbles apart. The final 0.5 scales screen coordinates
		// to the buffer. For i = 5 (column 1, row 1), screenWidth 320 and bubble 20: x = (64 + 30
		// + 10) * 0.5 = 52.
		float bubble = ((Bitmap[]) engine("bubbleBitmap"))[0].getWidth();
		float x = (0.2f * LiveWallpaper.screenWidth + (i % 4) * bubble * 1.5f + bubble / 2) * 0.5f;
		float y = (0.4f * LiveWallpaper.screenHeight + (i / 4) * bubble * 1.5f + bubble / 2) * 0.5f;
		return frame().getPixel((int) x, (int) y);
	}

	private static int hour() {
		// Two-digit 24-hour clock in the default time zone; dividing by 10 gives the tens digit,
		// so 13 gives 1.
		return Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
	}

	private Bitmap frame() throws Exception {
		return (Bitmap) engine("mBufferBitmap");
	}

	/**
	 * Fields are found by name at run time, so renaming a WallpaperEngine field breaks these tests
	 * only when they run.
	 */
	private Object engine(String name) throws Exception {
		Field field = LiveWallpaper.WallpaperEngine.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(service.engine);
	}

	private static void idle(Duration duration) {
		// Moves the paused looper's clock forward and runs everything due by then, including frame
		// callbacks posted with delays.
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/**
	 * The service calls back on these methods; the tests check none of them, so they do nothing
	 * and setWallpaper gives null.
	 */
	private static class Connection extends IWallpaperConnection.Stub {
		public void attachEngine(IWallpaperEngine engine, int displayId) {
		}

		public void engineShown(IWallpaperEngine engine) {
		}

		public ParcelFileDescriptor setWallpaper(String name) {
			return null;
		}

		public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) {
		}

		public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) {
		}
	}
}
