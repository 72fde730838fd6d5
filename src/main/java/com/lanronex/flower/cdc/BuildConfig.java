package com.lanronex.flower.cdc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
