package com.aldano.livewallpaper.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

	private static final int[] LISTS = { R.string.backgroundSelect, R.string.bubbleColor,
			R.string.bubbleType, R.string.bubbleNum, R.string.bubbleSpeed, R.string.cloud,
			R.string.beeNum, R.string.birdDirection, R.string.birdNum };

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void nothingSavedGivesEachGettersDefault() {
		assertEquals(1, LiveWallpaperSettings.getBackgroundSelect(context));
		assertEquals(1, LiveWallpaperSettings.getBubbleColorSelect(context));
		assertEquals(1, LiveWallpaperSettings.getBubbleTypeSelect(context));
		assertEquals(2, LiveWallpaperSettings.getBubbleNumSelect(context));
		assertEquals(2, LiveWallpaperSettings.getThreadSpeedSelect(context));
		assertEquals(1, LiveWallpaperSettings.getCloudSelect(context));
		assertEquals(1, LiveWallpaperSettings.getBeeNumSelect(context));
		assertEquals(1, LiveWallpaperSettings.getBirdDirectionSelect(context));
		assertEquals(1, LiveWallpaperSettings.getBirdNumSelect(context));
		assertTrue(LiveWallpaperSettings.getCouterSelect(context));
		assertTrue(LiveWallpaperSettings.getRealTimeSelect(context));
	}

	@Test
	public void screenShowsEveryPreferenceWithTheGettersDefaults() {
		LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		assertEquals(LISTS.length + 2, settings.getPreferenceScreen().getPreferenceCount());
		String[] defaults = { "1", "1", "1", "2", "2", "1", "1", "1", "1" };
		for (int i = 0; i < LISTS.length; i++) {
			ListPreference list = (ListPreference) settings.findPreference(settings.getString(LISTS[i]));
			assertEquals(defaults[i], list.getValue());
		}
		assertTrue(((CheckBoxPreference) settings.findPreference("couter")).isChecked());
		assertTrue(((CheckBoxPreference) settings.findPreference("useRealTime")).isChecked());
	}

	@Test
	public void choiceOnTheScreenIsWhatTheGetterReturns() {
		LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		for (int key : LISTS) {
			ListPreference list = (ListPreference) settings.findPreference(settings.getString(key));
			CharSequence[] values = list.getEntryValues();
			// the last entry the list offers
			list.setValue(values[list.getEntries().length - 1].toString());
		}
		((CheckBoxPreference) settings.findPreference("couter")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("useRealTime")).setChecked(false);

		assertEquals(6, LiveWallpaperSettings.getBackgroundSelect(context));
		assertEquals(7, LiveWallpaperSettings.getBubbleColorSelect(context));
		assertEquals(2, LiveWallpaperSettings.getBubbleTypeSelect(context));
		assertEquals(3, LiveWallpaperSettings.getBubbleNumSelect(context));
		assertEquals(3, LiveWallpaperSettings.getThreadSpeedSelect(context));
		assertEquals(2, LiveWallpaperSettings.getCloudSelect(context));
		assertEquals(3, LiveWallpaperSettings.getBeeNumSelect(context));
		assertEquals(2, LiveWallpaperSettings.getBirdDirectionSelect(context));
		assertEquals(3, LiveWallpaperSettings.getBirdNumSelect(context));
		assertFalse(LiveWallpaperSettings.getCouterSelect(context));
		assertFalse(LiveWallpaperSettings.getRealTimeSelect(context));
	}

	@Test
	public void tabHoldsLiveWallpaperSettings() {
		SettingsTabActivity tabs = Robolectric.setupActivity(SettingsTabActivity.class);
		TabHost.TabSpec spec = shadowOf(tabs.getTabHost()).getSpecByTag("settings");
		assertEquals(LiveWallpaperSettings.class.getName(),
				shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		assertEquals(tabs.getString(R.string.settings), shadowOf(spec).getIndicatorLabel());
	}
}
