package com.welvodex.android.cdac.utils;

import java.io.Closeable;
import java.io.IOException;

public final class IOUtils {

    private IOUtils() {}

    /**
     * Closes the given closeable, ignoring null and any exception while closing.
     */
    public static void closeSilently(final Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            DLog.d("IOUtils", "closeSilently() " + e);
        }
    }
}
