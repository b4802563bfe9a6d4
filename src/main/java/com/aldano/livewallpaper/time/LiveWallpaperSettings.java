/*
 * Shows the preference screen built from the settings XML resource. It also offers static readers
 * that fetch the current choices from the default shared preferences for any Context. Most choices
 * are stored as strings and turned into ints with Integer.parseInt, each with its own default when
 * the key has never been written; the two flags are stored as booleans. The activity registers
 * itself as a change listener in onCreate and unregisters in onDestroy, but its callback takes no
 * action.
 */
package com.aldano.livewallpaper.time;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class LiveWallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static getters below read the default shared preferences. A choice made here only
		// reaches them if its key matches the key a getter reads.
		addPreferencesFromResource(R.xml.settings);
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate and runs before super.onDestroy. This stops the
		// preferences object from calling back into a destroyed activity.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Called for each key change while this screen is open but does nothing. Each getter reads the
	 * preferences afresh, so new values are seen on its next call anyway.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}

	public static int getBackgroundSelect(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The value is kept as a string and parsed here. A stored string that is not an integer
		// makes parseInt throw NumberFormatException. With nothing stored, it returns 1.
		return Integer.parseInt(preferences.getString("backgroundSelect", "1"));
	}

	public static int getBubbleColorSelect(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		return Integer.parseInt(preferences
				.getString("bubbleColor", "1"));
	}

	public static int getBubbleTypeSelect(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		return Integer.parseInt(preferences
				.getString("bubbleType", "1"));
	}
	
	public static int getBubbleNumSelect(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to 2 rather than 1 when the key is unset.
		return Integer.parseInt(preferences
				.getString("bubbleNum", "2"));
	}
	
public static int getCloudSelect(Context context) {
		
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		
		return Integer.parseInt(preferences.getString("cloud", "1"));
	}

public static int getBeeNumSelect(Context context) {
	
	SharedPreferences preferences = PreferenceManager
			.getDefaultSharedPreferences(context);
	
	return Integer.parseInt(preferences.getString("beeNum", "1"));
}

public static int getBirdDirectionSelect(Context context) {
	
	SharedPreferences preferences = PreferenceManager
			.getDefaultSharedPreferences(context);
	return Integer.parseInt(preferences.getString("birdDirection", "1"));
}

public static int getBirdNumSelect(Context context) {
	
	SharedPreferences preferences = PreferenceManager
			.getDefaultSharedPreferences(context);
	return Integer.parseInt(preferences.getString("birdNum", "1"));
}
	
/**
 * Read directly as a boolean with no parsing, so it cannot throw on format; defaults to true.
 */
public static boolean getCouterSelect(Context context) {
	
	SharedPreferences preferences = PreferenceManager
			.getDefaultSharedPreferences(context);
		
	return preferences.getBoolean("couter", true);
}

public static boolean getRealTimeSelect(Context context) {
	
	SharedPreferences preferences = PreferenceManager
			.getDefaultSharedPreferences(context);
		
	return preferences.getBoolean("useRealTime", true);
}

public static int getThreadSpeedSelect(Context context) {
	
	SharedPreferences preferences = PreferenceManager
			.getDefaultSharedPreferences(context);
	// Reads the bubbleSpeed key, not a key named after the method; defaults to 2 when unset.
	return Integer.parseInt(preferences.getString("bubbleSpeed", "2"));
}


}
