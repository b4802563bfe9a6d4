/*
 * Checks that LiveWallpaperSettings' static getters and its preference screen agree. It reads the
 * getters' fallback values before the screen exists, then again after the screen has saved its own
 * defaults. It then sets every list to its last entry and clears both check boxes, and checks what
 * each getter returns. It also checks that SettingsTabActivity's single tab, tagged "settings",
 * launches LiveWallpaperSettings.
 */
package com.aldano.livewallpaper.time;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Key string ids of the nine list preferences, in the same order that getters() returns them.
	 */
	private static final int[] LISTS = { R.string.backgroundSelect, R.string.bubbleColor,
			R.string.bubbleType, R.string.bubbleNum, R.string.bubbleSpeed, R.string.cloud,
			R.string.beeNum, R.string.birdDirection, R.string.birdNum };

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void screenShowsEveryPreferenceAndKeepsTheGettersDefaults() {
		// Read before any settings screen exists, these are the getters' own fallback values.
		int[] defaults = { 1, 1, 1, 2, 2, 1, 1, 1, 1, 1, 1 };
		assertArrayEquals(defaults, getters());
		LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		// The two extra entries are the couter and useRealTime check boxes.
		assertEquals(LISTS.length + 2, settings.getPreferenceScreen().getPreferenceCount());
		// the screen saves its own defaults, which must be the getters' ones
		assertArrayEquals(defaults, getters());
	}

	@Test
	public void choiceOnTheScreenIsWhatTheGetterReturns() {
		LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		for (int key : LISTS) {
			// Each key resource's string is the key the preference is stored under.
			ListPreference list = (ListPreference) settings.findPreference(settings.getString(key));
			CharSequence[] values = list.getEntryValues();
			// the last entry the list offers
			list.setValue(values[list.getEntries().length - 1].toString());
		}
		((CheckBoxPreference) settings.findPreference("couter")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("useRealTime")).setChecked(false);

		// Choosing the last entry makes the getters return 6 backgrounds, 7 colours, type 2, and
		// so on; the two cleared check boxes give 0.
		assertArrayEquals(new int[] { 6, 7, 2, 3, 3, 2, 3, 2, 3, 0, 0 }, getters());
	}

	/** What each getter returns, in the order of LISTS, then the check boxes as 1 or 0. */
	private int[] getters() {
		// The getters read the same default shared preferences that the screen writes, through the
		// application context.
		return new int[] { LiveWallpaperSettings.getBackgroundSelect(context),
				LiveWallpaperSettings.getBubbleColorSelect(context),
				LiveWallpaperSettings.getBubbleTypeSelect(context),
				LiveWallpaperSettings.getBubbleNumSelect(context),
				LiveWallpaperSettings.getThreadSpeedSelect(context),
				LiveWallpaperSettings.getCloudSelect(context),
				LiveWallpaperSettings.getBeeNumSelect(context),
				LiveWallpaperSettings.getBirdDirectionSelect(context),
				LiveWallpaperSettings.getBirdNumSelect(context),
				LiveWallpaperSettings.getCouterSelect(context) ? 1 : 0,
				LiveWallpaperSettings.getRealTimeSelect(context) ? 1 : 0 };
	}

	@Test
	public void tabHoldsLiveWallpaperSettings() {
		SettingsTabActivity tabs = Robolectric.setupActivity(SettingsTabActivity.class);
		// Looks the tab up by the tag that SettingsTabActivity gave it.
		TabHost.TabSpec spec = shadowOf(tabs.getTabHost()).getSpecByTag("settings");
		assertEquals(LiveWallpaperSettings.class.getName(),
				shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		assertEquals(tabs.getString(R.string.settings), shadowOf(spec).getIndicatorLabel());
	}
}
