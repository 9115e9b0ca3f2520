/*
 * Static logging helpers that pass each tag, message and optional throwable straight to
 * android.util.Log at the same level. They add no filtering or formatting of their own.
 */
package com.welvodex.android.cdac.utils;

import android.util.Log;

/**
 * Debug log: forwards to {@link Log} with the same levels.
 */
public final class DLog {

    /**
     * The private constructor leaves only the static methods to use.
     */
    private DLog() {}

    public static void v(final String tag, final String msg) {
        Log.v(tag, msg);
    }

    public static void d(final String tag, final String msg) {
        Log.d(tag, msg);
    }

    public static void i(final String tag, final String msg) {
        Log.i(tag, msg);
    }

    public static void i(final String tag, final String msg, final Throwable tr) {
        Log.i(tag, msg, tr);
    }

    public static void w(final String tag, final String msg) {
        Log.w(tag, msg);
    }

    public static void w(final String tag, final String msg, final Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void e(final String tag, final String msg) {
        Log.e(tag, msg);
    }

    public static void e(final String tag, final String msg, final Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
