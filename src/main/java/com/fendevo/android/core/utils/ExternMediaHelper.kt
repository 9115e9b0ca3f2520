/*
 * Gets photos or videos from the camera or gallery for a host fragment and passes the resulting
 * Uris to the callbacks. The init block registers two launchers on that fragment, one for the
 * camera or picker activity and one for read permissions. Camera calls first create a temp file
 * and hand its FileProvider Uri to the camera. fromGallery may ask for permission, and is then
 * called again from the permission callback. A successful reply goes to multipleSelect when it has
 * clip data, else to singleSelect.
 */
package com.fendevo.android.core.utils

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helper class to retrieve images or videos from either the camera or gallery
 */
class ExternMediaHelper(
    private val hostFragment: Fragment,
    private val isMultipleAllowed: Boolean,
    private val isVideoAllowed: Boolean,
    private val onRetrieveSingle: ((imageUri: Uri?) -> Unit)? = null,
    private val onRetrieveMultiple: ((uriList: List<Uri>) -> Unit)? = null,
) {
    /**
     * Application context used for toasts, permission checks, intent resolution and cache folders.
     */
    private val appContext: Context = LibraryApp.getCurrent().getApplicationContext()
    /**
     * Output Uri of the latest camera capture, kept until the reply arrives because singleSelect
     * falls back to it when the reply has no data Uri.
     */
    private var imageFileUri: Uri? = null
    /**
     * Which collection, images or videos, fromGallery reopens after a permission request it
     * started.
     */
    private var isImageRequest = true
    /**
     * Both launchers are set in init; AndroidX throws if a launcher is registered after the
     * fragment has been created, so build the helper during fragment creation.
     */
    private val mediaResultListener: ActivityResultLauncher<Intent>
    private val readPermissionRequest: ActivityResultLauncher<Array<String>>

    fun imageFromCamera() {
        mediaFromCamera(true)
    }

    fun videoFromCamera() {
        mediaFromCamera(false)
    }

    /**
     * Without an output Uri the camera is not started and a generic error toast is shown instead.
     */
    private fun mediaFromCamera(isImage: Boolean) {
        val action =
            if (isImage) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE
        imageFileUri = createUri(isImage)
        if (imageFileUri != null) {
            val intent = Intent(action)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startIntent(intent)
        } else {
            Toast.makeText(appContext, R.string.error_unknown, Toast.LENGTH_LONG).show()
        }
    }

    fun fromGallery(isImage: Boolean = true) {
        // Opens the picker when image and video read access are granted, or once any helper has
        // asked, since hasRequestedPermissions lives in the companion object; the MIME filter
        // follows isVideoAllowed while isImage picks the collection.
        if ((isReadGranted() && isVideoReadGranted()) || hasRequestedPermissions) {
            val mimeTypes = if (isVideoAllowed) arrayOf(
                "video/*",
                "image/*"
            ) else arrayOf("image/*")

            val intent = Intent(
                Intent.ACTION_PICK,
                if (isImage) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            )
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultipleAllowed)
            startIntent(intent)
        } else {
            isImageRequest = isImage
            askPermission()
            // Set right after launching the request, before its answer, so the fromGallery call
            // from the permission callback takes the picker branch.
            hasRequestedPermissions = true
        }
    }

    /**
     * A data Uri in the reply, as a gallery returns, replaces imageFileUri; without one, such as
     * after a camera wrote to EXTRA_OUTPUT, the camera Uri is used.
     */
    private fun singleSelect(data: Intent?) {
        var imageUri = imageFileUri
        DLog.d(TAG, "${this::class.java.simpleName}.registerForActivityResult() imageFileUri:$imageUri")
        DLog.d(TAG, "${this::class.java.simpleName}.registerForActivityResult() data:$data")
        if (data != null && data.data != null) {
            // if images is from gallery.
            DLog.d(TAG, "${this::class.java.simpleName}.registerForActivityResult() data.getData():${data.dataString}")
            imageUri = data.data
        }
        DLog.e(TAG, "${this::class.java.simpleName}.registerForActivityResult() imageUri:$imageUri")
        // if Uri is still null, show an error, can happen
        if (imageUri == null) {
            Toast.makeText(appContext, R.string.extern_image_failed, Toast.LENGTH_LONG).show()
        }
        // Runs even when imageUri is null, after the toast, so receivers must accept null.
        onRetrieveSingle?.let { it(imageUri) }
    }

    private fun multipleSelect(clipData: ClipData?) {
        if (clipData == null) {
            return
        }
        val uriList = ArrayList<Uri>()
        // Uris keep the clip order, so three picked photos give a three-item list in picker order.
        for (index in 0 until clipData.itemCount) {
            val uri = clipData.getItemAt(index).uri
            DLog.d(TAG, "${this::class.java.simpleName}.registerForActivityResult() clipData[$index]:$uri")
            uriList.add(uri)
        }
        onRetrieveMultiple?.let { it(uriList) }
    }

    private fun startIntent(intent: Intent) {
        // If no app handles the intent, nothing launches and no callback or message follows.
        if (intent.resolveActivity(appContext.getPackageManager()) != null) {
            mediaResultListener.launch(intent)
        }
    }

    /**
     * Any exception is logged and yields null; a null file from createImageFile makes the !!
     * throw, which the catch turns into null too.
     */
    private fun createUri(isImage: Boolean): Uri? {
        var uri: Uri? = null
        try {
            val imageFile = createImageFile(isImage)
            uri = FileProvider.getUriForFile(appContext, LibraryApp.getGlobals().fileProvider, imageFile!!)
            DLog.i(TAG, "${this::class.java.simpleName}.createImageUri() uri:$uri")
        } catch (ae: Exception) {
            DLog.e(TAG, this::class.java.simpleName + ".createImageUri()", ae)
        }
        return uri
    }

    private fun createImageFile(isImage: Boolean): File? {
        val storageDir = getStorageDirectory()
        if (storageDir == null) {
            DLog.e(TAG, "${this::class.java.simpleName}.createImageFile() no suitable directory")
            return null
        }
        // createTempFile appends a random number before the suffix, so two captures in the same
        // second still get separate files.
        val imageFileName =
            SimpleDateFormat("yyyyMMdd_HHmm_ss", Locale.getDefault()).format(Date())
        return if (isImage) {
            File.createTempFile("IMG_$imageFileName", ".jpg", storageDir)
        } else {
            File.createTempFile("VID_$imageFileName", ".mp4", storageDir)
        }
    }

    /**
     * Prefers the external cache when storage is mounted, else the internal cache, and returns its
     * images subfolder; null only if that folder is missing and cannot be made.
     */
    private fun getStorageDirectory(): File? {
        // Use external storage cache dir if present, else use the cacheDir of the application
        var dir: File? = null
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            dir = appContext.getExternalCacheDir()
        }
        if (dir == null) {
            DLog.e(TAG, "${this::class.java.simpleName}.getStorageDirectory() External dir not available")
            dir = appContext.getCacheDir()
        }
        val imgDir = File(dir, "images")
        if (!imgDir.exists() && !imgDir.mkdirs()) {
            DLog.e(TAG, "${this::class.java.simpleName}.getStorageDirectory() no directories available /shrug ?")
            return null
        }
        return imgDir
    }

    /**
     * From API 33 images and videos have separate read permissions; below it this and
     * isVideoReadGranted both check READ_EXTERNAL_STORAGE.
     */
    private fun isReadGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                appContext,
                READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else ContextCompat.checkSelfPermission(
            appContext,
            READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isVideoReadGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                appContext,
                READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
        } else ContextCompat.checkSelfPermission(
            appContext,
            READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The answer arrives in the readPermissionRequest callback set up in init.
     */
    private fun askPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readPermissionRequest.launch(arrayOf(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO))
        } else {
            readPermissionRequest.launch(arrayOf(READ_EXTERNAL_STORAGE))
        }
    }

    companion object {
        private const val TAG = "ExternImageHelper"

        /**
         * To avoid continuous pop-up of permission dialog.
         */
        private var hasRequestedPermissions = false
    }

    /**
     * Init media listener and permission requester
     * @param hostFragment the fragment that hosts this implementation
     */
    init {
        // Only RESULT_OK is handled, and clip data is checked first; a cancelled camera or picker
        // ends with no callback.
        mediaResultListener = hostFragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.clipData != null) {
                    // Multiple image selected
                    multipleSelect(result.data?.clipData)
                } else {
                    // Single image selected.
                    singleSelect(result.data)
                }
            }
        }
        // An empty result map is handled like a full grant and opens the requested gallery.
        readPermissionRequest = hostFragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.isEmpty()) {
                // Permission granted
                fromGallery(isImageRequest)
            } else {
                // One denied permission is enough to stop: on API 33, granting images but denying
                // videos leaves the gallery closed.
                for ((_, value) in result.entries) {
                    if (!value) {
                        // Permission Denied
                        return@registerForActivityResult
                    }
                }

                // Permission granted
                fromGallery(isImageRequest)
            }
        }
    }
}
