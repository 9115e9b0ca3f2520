/*
 * Migration step that, when run by a MigrationController, resolves the AttachmentController from
 * Koin and calls its clean method.
 */
package com.fendevo.android.core.app.migrate;

import com.welvodex.android.cdac.utils.DLog;
import com.fendevo.android.core.app.attachment.AttachmentController;

import org.koin.java.KoinJavaComponent;

/**
 * Migration to clean up the attachments from the disk.
 */
public class CleanAttachmentsMigration implements Migration {

	private static final String TAG = "Migration";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void migrate(final MigrationController controller) {
		DLog.d(TAG, getClass().getSimpleName() + ".migrate() Cleaning attachments ");
		// Looked up at call time with Koin, which throws if no AttachmentController definition is
		// registered.
		AttachmentController attachmentController = KoinJavaComponent.get(AttachmentController.class);
		attachmentController.clean();
	}
}
