package com.aldano.livewallpaper.time;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
