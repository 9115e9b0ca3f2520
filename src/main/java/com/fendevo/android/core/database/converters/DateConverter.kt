package com.fendevo.android.core.database.converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores a Date as its milliseconds since the epoch.
 */
class DateConverter {
  @TypeConverter
  fun toDate(value: Long): Date = Date(value)

  @TypeConverter
  fun fromDate(date: Date): Long = date.time
}
