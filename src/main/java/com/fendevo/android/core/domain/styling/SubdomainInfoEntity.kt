/*
 * Immutable value returned by a subdomain lookup, holding its display name, per-platform app
 * links, registration method and support contact.
 */
package com.fendevo.android.core.domain.styling

data class SubdomainInfoEntity(
    val displayName: String,
    val stringId: String,
    val url: String,
    val lang: String,
    val linkAndroid: String,
    val linkIos: String,
    val linkWp8: String,
    val isSingleAppAllowed: Boolean,
    val registrationMethod: String,
    val registrationUrl: String,
    val supportAddress: String,
    val supportName: String,
)
