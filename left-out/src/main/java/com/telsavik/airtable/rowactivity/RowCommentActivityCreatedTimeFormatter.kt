/*
 * Formats a creation instant for display. It moves the instant into a fixed zone, and if the local
 * date there equals a fixed "today", it returns a string resource that takes the short localized
 * time as its argument. Otherwise it returns the medium localized date as plain text. Both public
 * methods share this logic and differ only in the same-day resource. The zone, "today" and the
 * locale are fixed when the object is constructed.
 */
package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class RowCommentActivityCreatedTimeFormatter(
  private val localTimeZoneId: ZoneId = ZoneId.systemDefault(),
  private val today: LocalDate = LocalDate.now(),
  locale: Locale = Locale.getDefault(),
) {

  private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)
  private val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale)

  fun formatFeedItemTimestamp(createdTime: Instant): DisplayableStringResource {
    val time = createdTime.atZone(localTimeZoneId)
    return if (isToday(time)) {
      DisplayableStringResource.WithAndroidResId(
        resId = R.string.row_comment_timestamp_today,
        formatArgs = arrayOf(time.format(timeFormatter)),
      )
    } else {
      DisplayableStringResource.WithPlainString(time.format(dateFormatter))
    }
  }

  fun formatReplyTimestamp(createdTime: Instant): DisplayableStringResource {
    val time = createdTime.atZone(localTimeZoneId)
    return if (isToday(time)) {
      DisplayableStringResource.WithAndroidResId(
        resId = R.string.reply_timestamp_today_at_time,
        formatArgs = arrayOf(time.format(timeFormatter)),
      )
    } else {
      DisplayableStringResource.WithPlainString(time.format(dateFormatter))
    }
  }

  /**
   * Only the calendar dates are compared: 00:05 local time on today's date matches, while 23:59 on
   * the previous day does not.
   */
  private fun isToday(time: ZonedDateTime): Boolean = time.toLocalDate() == today
}
