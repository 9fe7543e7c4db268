package com.rendario.flightsearch;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
