/*
 * Robolectric tests of MainActivity's launcher screen. They check that the adview layout holds the
 * banner, and that each button starts the expected intent and either finishes the activity or
 * keeps it open.
 */
package com.aldano.livewallpaper.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets a freshly created activity.
	 */
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	@Test
	public void opensWithTheBannerInsideAdview() {
		LinearLayout adview = activity.findViewById(R.id.adview);
		assertTrue(adview.getChildAt(0) instanceof AdView);
	}

	@Test
	public void goSettingShowsTheHintAndOpensTheChooser() {
		activity.findViewById(R.id.goSetting).performClick();
		assertEquals(activity.getString(R.string.goSettingMes), ShadowToast.getTextOfLatestToast());
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER",
				shadowOf(activity).getNextStartedActivity().getAction());
		// goSetting finishes the activity after starting the chooser, unlike bubbleSetting.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bubbleSettingOpensTheSettingsAndStays() {
		activity.findViewById(R.id.bubbleSetting).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingsTabActivity.class.getName(), started.getComponent().getClassName());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreEsunyAppOpensTheMarketSearch() {
		activity.findViewById(R.id.moreEsunyApp).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The store search uses the exact market URI with the publisher name.
		assertEquals("market://search?q=pub:Example Studio", started.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreEsunyAppStaysOpenWithNoStoreInstalled() {
		// With checkActivities on, starting an intent that no activity resolves throws. Because
		// the click does not throw and the activity stays open, MainActivity must handle that
		// failure itself.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.moreEsunyApp).performClick();
		assertFalse(activity.isFinishing());
	}
}
