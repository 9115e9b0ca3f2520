package com.welvodex.android.cdac.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {}

    /**
     * Deletes a file, or a directory with all its content.
     *
     * @return true when nothing is left at that path
     */
    public static boolean delete(final File file) {
        if (file == null || !file.exists()) return true;
        final File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
