/*
 * Converts and formats dates: to and from ISO 8601 through one shared SimpleDateFormat, reading
 * Calendar fields, and producing locale-aware date and time strings. formattedFuzzyDate is the
 * main path. It chooses between a full date-time, a medium date, and relative phrases for minutes
 * or hours, yesterday, and days. Each private Date extension builds a fresh Calendar for the date
 * and compares it with the current time. Relative phrases need API 24, so older devices always get
 * the full format.
 */
package com.welvodex.incrowd.android.framework.utils

import android.content.Context
import android.icu.text.RelativeDateTimeFormatter
import android.os.Build
import android.text.format.DateFormat
import androidx.annotation.RequiresApi
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * Utilities for date/time
 */
object DateTimeUtils {
    enum class DateFormatOption {
        FORMAT_OPTION_SHORT, FORMAT_OPTION_MEDIUM, FORMAT_OPTION_LONG
    }

    /*
     * iso8601 string format
     */
    @JvmField
    val ISO8601DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

    val calendar: Calendar by lazy { Calendar.getInstance() }

    /**
     * Converts a Date to a standard ISO string
     */
    fun iso8601(date: Date): String {
        return ISO8601DateFormat.format(date)
    }

    /**
     * Converts an ISO 8601 string to a Date object
     */
    @Throws(ParseException::class)
    fun String.iso8601(): Date {
        // Throws ParseException when the start of the string does not match the pattern.
        return ISO8601DateFormat.parse(this)
    }

    /**
     * For various bitmasks see Calendars public static final int fields
     * i.e DAY_OF_MONTH 5
     * Default 0x05
     * @param dayType mask for dayofyear, month etc
     */
    @JvmStatic
    fun getDays(date: Date, dayType: Int): Int {
        var dayType = dayType
        // Keeps dayType when any of its low four bits is set, otherwise uses DAY_OF_MONTH (5). For
        // example, 6 (DAY_OF_YEAR) is kept, while 0 or 16 becomes 5.
        dayType = if (dayType and 0x0f > 0) dayType else Calendar.DAY_OF_MONTH
        date.getCalendar().time = date
        // The value comes from a fresh Calendar in the default time zone and locale.
        return date.getCalendar().get(dayType)
    }

    /*
     * Returns Calendar field at index (0..16), -1 otherwise
     * DAY_OF_MONTH   IDX = 05
     */
    @JvmStatic
    fun getField(date: Date, field: Int): Int {
        // Any field outside 0..16 returns -1 without reading a Calendar, e.g. 17 gives -1.
        return if (field in 0..16) {
            date.getCalendar().time = date
            date.getCalendar().get(field)
        } else -1
    }

    fun Date.string(c: Context, option: DateFormatOption): String {
        // The when covers every enum value, so each option returns a string formatted for the
        // Context's locale.
        when (option) {
            DateFormatOption.FORMAT_OPTION_MEDIUM -> return DateFormat.getMediumDateFormat(c)
                .format(this)
            DateFormatOption.FORMAT_OPTION_LONG -> return DateFormat.getLongDateFormat(c).format(this)
            DateFormatOption.FORMAT_OPTION_SHORT -> return DateFormat.getDateFormat(c).format(this)
        }
    }

    @JvmStatic
    fun timeString(date: Date, c: Context): String {
        // Follows the device's 12 or 24 hour setting.
        return DateFormat.getTimeFormat(c).format(date)
    }

    fun formattedFuzzyDate(date: Date, c: Context): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return date.fullFormat(c)
        }

        //date not in the past, return full format
        return when {
            // The order matters. Future dates are handled first, then the year and month checks.
            // After those, the day-based checks below compare day-of-year values only within the
            // current month. For example, if today is the 1st, a date on the last day of the
            // previous month fails the month check and shows a medium date, not "yesterday".
            date.after(Date()) -> {
                date.fullFormat(c)
            }
            //not the current year, return medium date
            !date.isCurrentYear() -> {
                date.string(c, DateFormatOption.FORMAT_OPTION_MEDIUM)
            }
            //not the current month, return medium date
            !date.isCurrentMonth() -> {
                date.string(c, DateFormatOption.FORMAT_OPTION_MEDIUM)
            }
            //let api decide the relative output
            date.isYesterday() -> {
                date.getYesterdayFormatString()
            }
            date.isToday() -> {
                date.getTodayFormatString()
            }
            else -> {
                // Reached for an earlier day in the current month, e.g. the 3rd when today is the
                // 10th gives 7 days ago.
                date.getMonthFormatString()
            }
        }
    }

    private fun Date.fullFormat(c: Context): String {
        return "${this.string(c, DateFormatOption.FORMAT_OPTION_LONG)} ${timeString(this, c)}"
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun Date.getTodayFormatString(): String {
        val formatInstance = RelativeDateTimeFormatter.getInstance(Locale.getDefault());
        //div by 60 to get the hour amount later on but use the temp value so we'll know the amount of minutes if only minutes are needed
        val minutesDifference = this.getMinutesDifference();
        // Below 60 minutes the value is shown in minutes, otherwise in whole hours rounded down:
        // 59 gives 59 minutes, 150 gives 2 hours.
        val amountValue = if (minutesDifference < 60) minutesDifference else minutesDifference / 60
        val infoUnit =
            if (minutesDifference < 60) RelativeDateTimeFormatter.RelativeUnit.MINUTES else RelativeDateTimeFormatter.RelativeUnit.HOURS
        return formatInstance.format(
            amountValue.toDouble(),
            RelativeDateTimeFormatter.Direction.LAST,
            infoUnit
        )
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun Date.getYesterdayFormatString(): String {
        val formatInstance = RelativeDateTimeFormatter.getInstance(Locale.getDefault());
        val calendarTime = SimpleDateFormat("HH:mm", Locale.getDefault())
        val relativeFormat: String =
            formatInstance.format(
                RelativeDateTimeFormatter.Direction.LAST,
                RelativeDateTimeFormatter.AbsoluteUnit.DAY
            )
        //uppercase front
        val relativeFormatUpperCased: String = relativeFormat.let { format ->
            //if first char is lowercase we might want to uppercase it (for some locales(languages) on some Sdk we need to)
            if (format.isNotEmpty() && format[0].isLowerCase()) {
                // Only the first character is title-cased, e.g. "yesterday" becomes "Yesterday".
                format[0].titlecase(Locale.getDefault()) + format.substring(1)
            } else {
                relativeFormat
            }
        }

        val timeFormatString = calendarTime.format(this) ?: ""
        // The time is always HH:mm (24-hour) and is appended after ", " only when non-empty, e.g.
        // "Yesterday, 14:05".
        return "$relativeFormatUpperCased${if (timeFormatString.isNotEmpty()) ", $timeFormatString" else ""}"
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun Date.getMonthFormatString(): String {
        val formatInstance = RelativeDateTimeFormatter.getInstance(Locale.getDefault());
        return formatInstance.format(
            this.getDaysDifference().toDouble(),
            RelativeDateTimeFormatter.Direction.LAST,
            RelativeDateTimeFormatter.RelativeUnit.DAYS
        )
    }

    private fun Date.getCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = this

        return calendar
    }

    private fun Date.getDaysDifference(): Int {
        // Subtracts day-of-year values, which only makes sense because the caller has already
        // confirmed the same year and month.
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - this.getCalendar().get(Calendar.DAY_OF_YEAR)
    }

    private fun Date.getMinutesDifference(): Int {
        // Integer division truncates, so 90 seconds ago counts as 1 minute.
        return ((Date().time - this.time) / 1000 / 60).toInt()
    }

    private fun Date.isCurrentYear(): Boolean {
        return this.getCalendar().get(Calendar.YEAR) == Calendar.getInstance()
            .get(Calendar.YEAR)
    }

    private fun Date.isCurrentMonth(): Boolean {
        return this.getCalendar().get(Calendar.MONTH) == Calendar.getInstance()
            .get(Calendar.MONTH)
    }

    private fun Date.isYesterday(): Boolean {
        val calendarYesterday = Calendar.getInstance()
        calendarYesterday.add(Calendar.DAY_OF_YEAR, -1)
        // Compares day-of-year only, not the year. The caller checks the year first.
        return this.getCalendar().get(Calendar.DAY_OF_YEAR) == calendarYesterday.get(Calendar.DAY_OF_YEAR)
    }

    private fun Date.isToday(): Boolean {
        val calendarToday = Calendar.getInstance()
        return this.getCalendar().get(Calendar.DAY_OF_YEAR) == calendarToday.get(Calendar.DAY_OF_YEAR)
    }
}
