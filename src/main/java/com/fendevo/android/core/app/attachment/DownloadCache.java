package com.fendevo.android.core.app.attachment;

import com.welvodex.android.cdac.cache.BaseDiskCache;
import com.welvodex.android.cdac.utils.DLog;
import com.welvodex.android.cdac.utils.FileUtils;
import com.welvodex.incrowd.android.framework.app.LibraryApp;
import com.fendevo.android.core.app.IncrowdException;
import com.fendevo.android.core.model.Attachment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Locale;

/**
 * This class provides a disk cache for downloaded attachments.
 *
 * Files within this cache are stored in a directory named after their hash value, so the same
 * content is not stored twice in the filesystem.
 */
class DownloadCache extends BaseDiskCache {

	public static final String TAG = "DownloadCache";

	/**
	 * Creates a new Download cache with the given directory.
	 *
	 * @param directory the directory to store the files in.
	 */
	DownloadCache(final File directory) throws FileNotFoundException {
		super(directory);
	}

	/**
	 * Retrieves the attachment with the given parameters.
	 *
	 * @param attachment the attachment to get.
	 *
	 * @return the downloaded attachment.
	 */
	public File get(final Attachment attachment) {
		// The hash directory is created before the base cache resolves the path, so even a lookup
		// for an attachment that was never stored leaves an empty directory behind.
		this.ensureDirectory(attachment);
		return this.get(this.createFilepath(attachment));
	}

	/**
	 * Inserts the attachment into the cache.
	 *
	 * @param attachment the attachment to insert.
	 * @param inputStream the input stream with the attachment data.
	 */
	public void put(final Attachment attachment, final InputStream inputStream) {
		this.ensureDirectory(attachment);
		this.put(this.createFilepath(attachment), inputStream);
	}

	/**
	 * Removes the given attachment from the disk cache.
	 *
	 * @param attachment the attachment to remove.
	 */
	public void remove(final Attachment attachment) {
		// Deletes the whole hash directory, so every filename stored under the same hash is
		// removed too.
		File directory = new File(this.getDirectory(), entryName(attachment.getHash()));
		FileUtils.delete(directory);
	}

	/**
	 * Creates the filepath for the given attachment.
	 *
	 * @param attachment the attachment to create the path for.
	 *
	 * @return the filepath as string.
	 */
	private String createFilepath(final Attachment attachment) {
		// Builds a key such as "abc123/report.pdf" on Android. Locale.US keeps the formatting
		// independent of the device locale.
		return String.format(Locale.US, "%s%s%s", entryName(attachment.getHash()),
				File.separator, entryName(attachment.getFilename()));
	}

	/**
	 * Keeps a name the server gives to one entry of its folder, so that separators and dot
	 * entries can't lead out of the cache.
	 *
	 * @param name the hash or filename.
	 *
	 * @return the last part of the name, with "_" before a name of dots only.
	 */
	private static String entryName(final String name) {
		final String entry = new File(name).getName();
		return entry.matches("\\.*") ? "_" + entry : entry;
	}

	/**
	 * Ensures that the directory for the given attachment exists.
	 *
	 * @param attachment the attachment to ensure.
	 */
	private void ensureDirectory(final Attachment attachment) {
		File directory = new File(this.getDirectory(), entryName(attachment.getHash()));
		if (!directory.exists()) {
			directory.mkdirs();
		}
		// Throws if mkdirs failed or if a plain file already has the hash name.
		if (!directory.isDirectory()) {
			throw new IncrowdException(4, "File not a directory!");
		}
	}

	/**
	 * Remove any directories from the cache that contain files older than the configured time.
	 */
	public void purge() {
		// Cut-off in milliseconds. For example, a maximum age of 86400 seconds gives now minus
		// 86,400,000 ms. The 1000L forces long arithmetic so large ages do not overflow an int.
		long furthestOld = System.currentTimeMillis() - (LibraryApp.getGlobals().DISK_CACHE_MAX_AGE_SECONDS * 1000L);
		File[] directories = this.getDirectory().listFiles();

		for (File directory : directories) {
			// if any of the files in the directory are older than the cut-off time,
			// we cleanup the entire directory
			boolean cleanup = false;
			File[] files = directory.listFiles();

			for (File file : files) {
				// One stale file is enough for the whole directory to be deleted.
				if (furthestOld > file.lastModified()) {
					cleanup = true;
				}
			}

			if (cleanup) {
				DLog.i(TAG, getClass().getSimpleName() + ".purge() " +
						"Deleting directory:" + directory.getName());
				FileUtils.delete(directory);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String generateName(final String key) {
		// The key is used unchanged, so the file lands at hash/filename instead of under a derived
		// name.
		return key;
	}
}
