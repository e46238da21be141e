package com.beldenor.beldenor;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
