/*
 * The constructor ignores the size and ad unit id, so the view has no fixed banner size, unlike
 * AdMob's AdView, which measures itself to its AdSize.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the AdMob banner (an ad service, not rebuilt here): a plain View that takes the
 * banner's place. loadAd serves no ad, so destroy has nothing to stop.
 */
public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
