package com.fendevo.android.core.data.common.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.util.Date
import java.util.HashSet

/**
 * An entity object which is sent or received from the backend.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class EntityJson {
    /**
     * JvmField exposes plain public fields to Java and Jackson, without getters or setters.
     */
    @JvmField
    var id: Int? = null
    @JvmField
    var created: Date? = null
    @JvmField
    var modified: Date? = null

    companion object {
        /**
         * @return A set of distinct ids from a list of Api Entities.
         */
        @JvmStatic
        fun <T : EntityJson> getIds(jsonObjects: List<T>): Set<Int?> {
            // Entities without an id add a single null entry, e.g. ids 1, 1, null, null give {1,
            // null}.
            val ids = HashSet<Int?>()
            for (jsonObject in jsonObjects) {
                ids.add(jsonObject.id)
            }
            return ids
        }
    }
}
