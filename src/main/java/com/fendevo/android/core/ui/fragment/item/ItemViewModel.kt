/*
 * Holds the id of the item a detail screen shows; it loads nothing itself.
 */
package com.fendevo.android.core.ui.fragment.item

import androidx.lifecycle.MutableLiveData
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.message.MessageRepository

/**
 * The item [id] a detail screen shows.
 */
class ItemViewModel(
    private val repository: MessageRepository,
    val id: Id
) : BaseViewModel(repository) {

    /**
     * Starts false, and nothing in this class changes it.
     */
    override val _isLoading = MutableLiveData(false)
}
