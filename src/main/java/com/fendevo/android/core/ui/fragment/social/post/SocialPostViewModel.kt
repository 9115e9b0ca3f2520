/*
 * Holds the draft of a social post, its text and attachment URIs, and sends it through the
 * repository. The text sits in a plain field set by setComposeText. Attachments sit in LiveData
 * capped at MAX_ATTACHMENTS, with a flag raised when extra picks were dropped. postItem reads both
 * when it launches and publishes the created entity in postedItem, while jobLoading keeps a second
 * post from starting during a running one.
 */
package com.fendevo.android.core.ui.fragment.social.post

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.data.social.remote.SocialType
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.social.SocialEntity
import com.fendevo.android.core.domain.social.SocialRepository
import com.fendevo.android.core.domain.user.UserRepository
import com.fendevo.android.core.utils.isCancellation

/**
 * A new post for menu or item [societyId] ([type]): its text and up to [MAX_ATTACHMENTS] images or
 * videos, sent as one multipart request.
 */
class SocialPostViewModel(
    private val repository: SocialRepository,
    userRepository: UserRepository,
    private val type: SocialType,
    private val societyId: Id
) : BaseViewModel(repository) {

    companion object {
        const val MAX_ATTACHMENTS = 5
    }

    override val _isLoading = MutableLiveData(false)

    /**
     * A plain field rather than LiveData, so hasContent and postItem read whatever setComposeText
     * stored last.
     */
    private var text = ""
    val composeText: String get() = text

    private val _attachmentUris = MutableLiveData<List<Uri>>(emptyList())
    val attachmentUris: LiveData<List<Uri>> = _attachmentUris

    private val _maxItemsReached = MutableLiveData(false)
    val maxItemsReached: LiveData<Boolean> = _maxItemsReached

    private val _postedItem = MutableLiveData<SocialEntity>()
    val postedItem: LiveData<SocialEntity> = _postedItem

    /**
     * Empty text with one image still counts as content, and so does text without attachments.
     */
    val hasContent: Boolean get() = text.isNotEmpty() || _attachmentUris.value.orEmpty().isNotEmpty()

    fun setComposeText(value: String) {
        text = value
    }

    /**
     * Adds [uris] after those chosen before; those beyond the maximum are left out and flagged.
     */
    fun addImageUris(uris: List<Uri>) {
        // Example: 3 chosen plus 4 new make 7, so the flag becomes true and only the first 5 are
        // kept, which drops the last two new picks.
        val all = _attachmentUris.value.orEmpty() + uris
        _maxItemsReached.value = all.size > MAX_ATTACHMENTS
        _attachmentUris.value = all.take(MAX_ATTACHMENTS)
    }

    fun removeAttachment(uri: Uri) {
        // List minus removes only the first equal URI, so a URI added twice stays once.
        _attachmentUris.value = _attachmentUris.value.orEmpty() - uri
    }

    /**
     * Lowers the flag; addImageUris raises it again only when a later pick overflows.
     */
    fun cleanMaxItemsReached() {
        _maxItemsReached.value = false
    }

    fun postItem() {
        // While a post runs, further calls return without sending.
        if (jobLoading != null) return
        jobLoading = viewModelScope.launchHandled {
            _postedItem.postValue(repository.postSocialItem(type, societyId, text, _attachmentUris.value.orEmpty()))
        }
        // The job is cleared after normal or failed completion, so another attempt can be made;
        // after a cancellation the reference stays set.
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }
}
