/*
 * In this stub BANNER has no size, unlike AdMob's BANNER, which is 320 by 50.
 */
package com.google.ads;

/**
 * Stand-in for the AdMob banner size (an ad service, not rebuilt here).
 */
public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
