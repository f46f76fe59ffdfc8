package com.pelvorio;

public final class BuildConfig {
public final static boolean DEBUG = true;

}
