/*
 * Picks one of two file caches for each attachment by its isOfflineAvailable flag, downloads
 * missing files through FileRepository into that cache's file, and opens them with IntentBuilder.
 * openAttachment shows a download dialog and passes downloadAttachment a callback. On success, if
 * the dialog is still attached, it calls openAttachment again, and the file now exists. If the
 * dialog is gone, the result goes to the AttachmentNotificationUpdater singleton instead.
 * Non-video files are opened through an ACTION_VIEW intent that carries a FileProvider URI.
 */
package com.fendevo.android.core.app.attachment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.data.file.FileRepository
import com.fendevo.android.core.model.Attachment
import com.fendevo.android.core.model.BinaryFile
import com.fendevo.android.core.ui.dialogs.AttachmentDownloadDialog

import java.io.File
import java.io.InputStream

/**
 * Downloads, caches and opens attachments, showing a progress dialog during download.
 */
class AttachmentController(
    offlineCache: File, downloadsCache: File, private val fileRepository: FileRepository, private val intentBuilder: IntentBuilder
) {

    /**
     * Attachments that are offline available are cached here
     */
    private val mOfflineAvailableCache: AttachmentCache = AttachmentCache(offlineCache)
    private val mDownloadsCache: DownloadCache = DownloadCache(downloadsCache)

    init {
        // Runs the download cache's purge once per controller, before any attachment is looked up
        // in it.
        mDownloadsCache.purge()
    }

    fun openAttachment(act: FragmentActivity, att: Attachment) {
        // Videos skip the dialog and go straight to showAttachment even when no file is cached;
        // other types skip it only when their cache file already exists.
        if (!isAttachmentAvailable(att) && att.getMimeType() != BinaryFile.MimeType.VIDEO) {
            // Show a download dialog; the callback dismisses it and opens the attachment once downloaded
            val diag: AttachmentDownloadDialog = AttachmentDownloadDialog(att)
            val callback: (Boolean) -> Unit = { isOpen ->
                if (diag.isAdded) {
                    diag.dismiss()
                    // After a successful download, get(att) exists, so this second call takes the
                    // showAttachment branch.
                    if (isOpen) openAttachment(act, att)
                } else {
                    AttachmentNotificationUpdater.instance?.let {
                        if (isOpen) it.onSuccess(createOpenExternalIntent(act, att), att)
                        else it.onError(att)
                    }
                    AttachmentNotificationUpdater.instance = null
                }
            }
            diag.show(act.supportFragmentManager, "dialog_attachment_download")
            downloadAttachment(att, callback);
        } else {
            showAttachment(act, att);
        }
    }

    fun downloadAttachment(att: Attachment, onDownloaded: (Boolean) -> Unit) {
        // Wraps the caller's callback so that a failed download removes the cache entry and shows
        // a toast before onDownloaded(false) runs.
        val result = { ok: Boolean ->
            if (!ok) {
                // Delete the file when the download failed
                remove(att)
                Toast.makeText(
                    LibraryApp.getCurrent().applicationContext,
                    R.string.attachment_download_failed, Toast.LENGTH_LONG).show()
            }
            onDownloaded(ok)
        }
        if (att.getMimeType() == BinaryFile.MimeType.VIDEO) {
            // Videos fetch only the thumbnail variant.
            val url = "attachment/${att.getHash()}/binary?variant[]=thumbnail"
            fileRepository.downloadFile(url, File(get(att).getAbsolutePath()), result)
        } else {
            // Non-video attachments request both the android_high and original variants into the
            // same cache file.
            val url = "attachment/${att.getHash()}/binary?variant[]=android_high&variant[]=original"
            fileRepository.downloadFile(url, get(att), result)
        }
    }

    fun isAttachmentAvailable(att: Attachment): Boolean {
        return get(att).exists()
    }

    private fun showAttachment(context: Context, att: Attachment) {
        if (att.mimeType == BinaryFile.MimeType.VIDEO) {
            intentBuilder.openVideoAttachment(context, att)
        } else {
            intentBuilder.tryOpenExternal(
                context,
                createOpenExternalIntent(context, att),
                context.getString(R.string.attachment_open_failed)
            )
        }
    }

    private fun createUriForAttachment(c: Context?, att: Attachment): Uri? {
        try {
            val f = get(att)
            if (f.exists()) {
                // A null context makes c!! throw, and the catch below turns that into a null URI,
                // just like a missing file.
                return FileProvider.getUriForFile(c!!, LibraryApp.getGlobals().fileProvider, f)
            }
        } catch (e: Exception) {
            DLog.e(TAG, javaClass.getSimpleName() + ".createUriForAttachment()", e)
        }
        return null
    }

    internal fun createOpenExternalIntent(context: Context, attachment: Attachment): Intent {
        // The URI is null when the file is absent or the FileProvider call fails, so the intent
        // then carries only a type and no data.
        val uri = createUriForAttachment(context, attachment)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, attachment.mimeTypeValue)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Lets the receiving app read the FileProvider URI without holding storage permission
        // itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent
    }

    operator fun get(att: Attachment): File {
        // The cache is chosen by the attachment's current flag; put and remove below make the same
        // choice, so all three act on one file. A null from the cache throws here.
        return if (att.isOfflineAvailable) mOfflineAvailableCache.get(att)!!
        else mDownloadsCache.get(att)!!
    }

    fun put(att: Attachment, input: InputStream?) {
        if (att.isOfflineAvailable) mOfflineAvailableCache.put(att, input)
        else mDownloadsCache.put(att, input)
    }

    fun remove(att: Attachment) {
        if (att.isOfflineAvailable) mOfflineAvailableCache.remove(att)
        else mDownloadsCache.remove(att)
    }

    /**
     * Cleans both attachment caches
     */
    fun clean() {
        mOfflineAvailableCache.clean()
        mDownloadsCache.clean()
    }

    companion object {
        private const val TAG = "AttachmentControllerK"
    }
}
