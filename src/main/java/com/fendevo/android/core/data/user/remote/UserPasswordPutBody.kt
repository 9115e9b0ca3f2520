/*
 * Body carrying the old and new password, serialized by Jackson.
 */
package com.fendevo.android.core.data.user.remote

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
data class UserPasswordPutBody(
    val old_password : String,
    val password : String
)
