/*
 * Builds a one-tab screen from the tablayout layout, whose single tab, tagged "settings" and
 * labelled with the settings string, runs LiveWallpaperSettings as its content activity.
 */
package com.aldano.livewallpaper.time;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Settings host opened from the launcher screen: its one tab holds LiveWallpaperSettings.
 */
public class SettingsTabActivity extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tablayout);

		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("settings")
				.setIndicator(getString(R.string.settings))
				.setContent(new Intent(this, LiveWallpaperSettings.class)));
	}
}
