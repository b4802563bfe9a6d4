package com.google.ads;

/**
 * Stand-in for an AdMob ad request (an ad service, not rebuilt here): it asks for nothing.
 */
public class AdRequest {
}
