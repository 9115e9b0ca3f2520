package com.welvodex.android.cdac.cache;

import com.welvodex.android.cdac.secure.CryptographyUtils;
import com.welvodex.android.cdac.utils.FileUtils;
import com.welvodex.android.cdac.utils.IOUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A cache of files in one directory, one file per key.
 */
public abstract class BaseDiskCache {

    private final File mDirectory;

    protected BaseDiskCache(final File directory) throws FileNotFoundException {
        if (!directory.exists() && !directory.mkdirs()) {
            throw new FileNotFoundException("Unable to create cache directory " + directory);
        }
        mDirectory = directory;
    }

    public File getDirectory() {
        return mDirectory;
    }

    /**
     * @return the file of this key; it exists once something was put under the key
     */
    public File get(final String key) {
        return new File(mDirectory, generateName(key));
    }

    /**
     * Stores the stream's content under this key and closes the stream.
     */
    public void put(final String key, final InputStream inputStream) {
        final File file = new File(mDirectory, generateName(key));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            FileUtils.delete(file);
            throw new IllegalStateException("Unable to write cache file " + file, e);
        } finally {
            IOUtils.closeSilently(out);
            IOUtils.closeSilently(inputStream);
        }
    }

    /**
     * Deletes every cached file.
     */
    public void clean() {
        final File[] files = mDirectory.listFiles();
        if (files == null) return;
        for (File file : files) {
            FileUtils.delete(file);
        }
    }

    /**
     * @return the file name under which the key is stored
     */
    protected String generateName(final String key) {
        return CryptographyUtils.createMD5ForString(key);
    }
}
