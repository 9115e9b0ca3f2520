/*
 * Jackson body of the contact detail call; contact stays null when the field is absent.
 */
package com.fendevo.android.core.data.contact.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.BaseResponse

/**
 * A single contact.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ContactDetailGetResponse : BaseResponse() {
    var contact: ContactJson? = null
}
