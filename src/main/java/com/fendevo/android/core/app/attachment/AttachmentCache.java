package com.fendevo.android.core.app.attachment;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Keeps the attachments that are available offline: laid out like the download cache, but never
 * purged.
 */
class AttachmentCache extends DownloadCache {

	AttachmentCache(final File directory) throws FileNotFoundException {
		super(directory);
	}
}
