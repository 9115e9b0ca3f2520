/*
 * Turns a subdomain lookup response into the domain entity, reading every field from its optional
 * whitelabel section. A missing section or missing field never yields null, because each field
 * falls back to a fixed default.
 */
package com.fendevo.android.core.data.styling.remote

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.styling.SubdomainInfoEntity

class StylingRemoteResponseMapper : Mapper<SubdomainInfoJson, SubdomainInfoEntity> {

    override fun mapTo(from: SubdomainInfoJson): SubdomainInfoEntity {
        val whiteLabelValues = from.whitelabel

        // With no whitelabel section, every text field becomes an empty string and the single-app
        // flag becomes false. The registration method becomes the literal "NONE".
        return SubdomainInfoEntity(
                displayName = whiteLabelValues?.displayName ?: "",
                stringId = whiteLabelValues?.stringId ?: "",
                url = whiteLabelValues?.url ?: "",
                lang = whiteLabelValues?.lang ?: "",
                linkAndroid = whiteLabelValues?.linkAndroid ?: "",
                linkIos = whiteLabelValues?.linkIos ?: "",
                linkWp8 = whiteLabelValues?.linkWp8 ?: "",
                isSingleAppAllowed = whiteLabelValues?.isSingleAppAllowed ?: false,
                registrationMethod = whiteLabelValues?.registrationMethod ?: "NONE",
                registrationUrl = whiteLabelValues?.registrationUrl ?: "",
                supportAddress = whiteLabelValues?.supportAddress ?: "",
                supportName = whiteLabelValues?.supportName ?: ""
        )
    }
}
