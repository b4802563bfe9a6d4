/*
 * Launcher screen that shows an ad banner and three buttons. One button opens the system live
 * wallpaper chooser, one opens SettingsTabActivity, and one opens a store search through a market:
 * link. The ad view is created and loaded in onCreate and released in onDestroy. The chooser and
 * store buttons close this screen once their target starts, while the settings button keeps it on
 * the back stack.
 */
package com.aldano.livewallpaper.time;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends Activity {

	private Button goSettingButton;
	private Button bubbleSettingButton;
	private Button moreEsunyAppButton;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// AD
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		// Depends on setContentView having run first. Otherwise findViewById returns null and
		// addView fails.
		LinearLayout layout = findViewById(R.id.adview);
		layout.addView(adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		goSettingButton = findViewById(R.id.goSetting);
		bubbleSettingButton = findViewById(R.id.bubbleSetting);
		moreEsunyAppButton = findViewById(R.id.moreEsunyApp);

		// goSetting
		goSettingButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shown before finish. A toast outlives the activity that posted it, so the
				// message stays visible over the chooser.
				Toast
				.makeText(
						MainActivity.this,
						R.string.goSettingMes,
						Toast.LENGTH_LONG)
				.show();
				Intent goSettingIntent = new Intent();
				goSettingIntent
						.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
				startActivity(goSettingIntent);
				// Removes this screen, so leaving the chooser does not return here.
				finish();
			}

		});

		// bubbleSetting
		bubbleSettingButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent bubbleSettingIntent = new Intent();
				bubbleSettingIntent.setClass(MainActivity.this,
						SettingsTabActivity.class);
				// No finish here, so Back from the settings screen returns to this one.
				startActivity(bubbleSettingIntent);
			}

		});

		// moreEsunyApp
		moreEsunyAppButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Needs an app that handles market: links. If none is installed, this screen stays.
				Intent moreEsunyAppIntent = new Intent("android.intent.action.VIEW",
						Uri
								.parse("market://search?q=pub:Example Studio"));
				try {
					startActivity(moreEsunyAppIntent);
					finish();
				} catch (ActivityNotFoundException e) {
				}
			}

		});

	}

	@Override
	public void onDestroy() {
		// Releases the ad view created in onCreate before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}
}
