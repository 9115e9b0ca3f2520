/*
 * Checks how the attachment controller opens and stores files, with the server StandInServer
 * starts. A file put into the cache opens through a content URI that grants read permission. A
 * video opens at once as a streamed URI, with no download dialog. Names made of parent-directory
 * parts still land under the cache folder. A failed download reports false, stores nothing and
 * shows a toast. The controller comes from Koin and the activity is built on first use.
 * FileProvider's static root cache is cleared before each test and Koin is stopped after it, so
 * each test resolves against its own folders and graph.
 */
package com.fendevo.android.core.ui.fragment.item

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.app.attachment.AttachmentController
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.model.Attachment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * How attachments open: a cached file at once, a video streamed by an outside player without a
 * download, a failed download leaves no file behind.
 */
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    /**
     * Lazy, so the lookup happens only when a test first uses the controller, once per test
     * instance.
     */
    private val controller by lazy { KoinJavaComponent.get<AttachmentController>(AttachmentController::class.java) }
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @Before
    fun setUp() = ItemScreens.forgetFileProviderRoots()

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a bare attachment whose file name comes from the hash: hash "cached.pdf" gives
     * filename "file-cached.pdf", which is the last segment of the URI asserted below.
     */
    private fun attachment(hash: String, mimeType: String) = Attachment().apply {
        this.hash = hash
        filename = "file-$hash"
        mimeTypeValue = mimeType
    }

    @Test
    fun cachedFilesOpenAtOnceAndVideosStream() {
        val cached = attachment("cached.pdf", "application/pdf")
        controller.put(cached, "%PDF".byteInputStream())
        controller.openAttachment(activity, cached)
        val opened = shadowOf(activity).nextStartedActivity
        // The expected path is downloads/<hash>/<filename> under the provider's attachments root.
        assertEquals("content://com.fendevo.android.core.fileprovider/attachments/downloads/cached.pdf/file-cached.pdf", opened.data.toString())
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Nothing was put for this video, yet an activity starts at once and no download dialog
        // fragment exists.
        controller.openAttachment(activity, attachment("clip.mp4", "video/mp4"))
        val video = shadowOf(activity).nextStartedActivity
        assertEquals("http://127.0.0.1:8765/attachment/clip.mp4/binary", video.data.toString())
        assertEquals("video/*", video.type)
        assertNull(activity.supportFragmentManager.findFragmentByTag("dialog_attachment_download"))
    }

    @Test
    fun namesFromTheServerStayInsideTheCache() {
        // The cache root is taken from an ordinary attachment's file: two levels up from the file
        // is the folder that holds the per-hash folders.
        val cache = controller[attachment("plain.pdf", "application/pdf")].parentFile!!.parentFile!!.canonicalFile
        // Both the hash and the file name use "..", yet the resolved file must still sit two
        // levels below the same root.
        val odd = Attachment().apply { hash = ".."; filename = "../notes.pdf"; mimeTypeValue = "application/pdf" }
        controller.put(odd, "%PDF".byteInputStream())
        assertEquals(cache, controller[odd].canonicalFile.parentFile!!.parentFile)
        // Removing the odd attachment must leave the cache root itself in place.
        controller.remove(odd)
        assertTrue(cache.isDirectory)
    }

    @Test
    fun failedDownloadLeavesNoFile() {
        val missing = attachment("missing.bin", "application/octet-stream")
        // Stays null until the callback runs, and the test polls for that.
        var result: Boolean? = null
        controller.downloadAttachment(missing) { result = it }
        waitUntil { result != null }
        // The callback reports false, and afterwards the cache holds no file for the attachment.
        assertFalse(result!!)
        assertFalse(controller.isAttachmentAvailable(missing))
        assertEquals("The attachment could not be downloaded", ShadowToast.getTextOfLatestToast())
    }
}
