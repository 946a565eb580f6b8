package com.Brimerex.glubus;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
