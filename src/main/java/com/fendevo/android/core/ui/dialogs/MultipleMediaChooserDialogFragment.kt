package com.fendevo.android.core.ui.dialogs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.fendevo.android.core.databinding.DialogPickImageBinding
import com.fendevo.android.core.utils.ExternMediaHelper

/**
 * Takes a photo or video with the camera or picks them from the gallery, and offers to remove an
 * existing avatar. Video rows show when [onVideoChoosen] is given. A single result goes to
 * [onMediaSelected] (else [onVideoChoosen]), several (with [allowMultiple]) to [onImagesChosen];
 * removing calls [onRemoveAvatar] with no Uri. The dialog closes once a result arrives.
 */
class MultipleMediaChooserDialogFragment(
    private val title: String? = null,
    private val hasAvatar: Boolean = false,
    private val allowImages: Boolean = true,
    private val allowMultiple: Boolean = false,
    private val onMediaSelected: ((Uri?) -> Unit)? = null,
    private val onVideoChoosen: ((Uri?) -> Unit)? = null,
    private val onImagesChosen: ((List<Uri>) -> Unit)? = null,
    private val onRemoveAvatar: ((List<Uri>) -> Unit)? = null,
) : DialogFragment() {

    private val mediaHelper = ExternMediaHelper(
        this,
        isMultipleAllowed = allowMultiple,
        isVideoAllowed = onVideoChoosen != null,
        onRetrieveSingle = { uri ->
            (onMediaSelected ?: onVideoChoosen)?.invoke(uri)
            dismiss()
        },
        onRetrieveMultiple = { uris ->
            onImagesChosen?.invoke(uris)
            dismiss()
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogPickImageBinding.inflate(inflater, container, false).apply {
            titleDialog.isVisible = title != null
            titleDialog.text = title
            camera.isVisible = allowImages
            gallery.isVisible = allowImages
            video.isVisible = onVideoChoosen != null
            galleryVideo.isVisible = onVideoChoosen != null
            delete.isVisible = hasAvatar && onRemoveAvatar != null
            camera.setOnClickListener { mediaHelper.imageFromCamera() }
            video.setOnClickListener { mediaHelper.videoFromCamera() }
            gallery.setOnClickListener { mediaHelper.fromGallery(isImage = true) }
            galleryVideo.setOnClickListener { mediaHelper.fromGallery(isImage = false) }
            delete.setOnClickListener {
                onRemoveAvatar?.invoke(emptyList())
                dismiss()
            }
        }.root
}
