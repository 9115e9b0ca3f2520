/*
 * Lets Room keep a string-keyed map of MenuGraphic values in one JSON text column, written by from
 * and read back by to.
 */
package com.fendevo.android.core.database.converters

import androidx.room.TypeConverter
import com.fasterxml.jackson.core.type.TypeReference
import com.fendevo.android.core.model.MenuGraphic
import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.java.KoinJavaComponent

class MapMenuGraphicsConverter {
  @TypeConverter
  fun to(value: String): Map<String, MenuGraphic> {
    // Fetched from global Koin on each call; the anonymous TypeReference keeps the generic map
    // type so Jackson builds MenuGraphic values.
    return KoinJavaComponent.get<ObjectMapper>(ObjectMapper::class.java)
        .readValue(value, object : TypeReference<Map<String, MenuGraphic>>() {})
  }

  @TypeConverter
  fun from(value: Map<String, MenuGraphic>): String {
    return KoinJavaComponent.get<ObjectMapper>(ObjectMapper::class.java)
        .writeValueAsString(value)
  }
}
