/*
 * Turns comment and reply creation instants into display strings. Each instant is placed in
 * localTimeZoneId, and if its calendar date equals the stored today, a short localized time is
 * wrapped in a today string resource. Any other day shows a medium localized date. Feed items and
 * replies differ only in which today resource they use.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.common.ui.lib.androidcore.toDisplayableStringResource
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Formats the creation time of row comments for display.
 */
class RowCommentActivityCreatedTimeFormatter(
    private val localTimeZoneId: ZoneId = ZoneId.systemDefault(),
    // Captured once at construction; timestamps are compared against it by calendar day.
    private val today: LocalDate = LocalDate.now(),
    locale: Locale = Locale.getDefault(),
) {
    /**
     * Used for every day other than today, localized to the constructor's locale.
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(
        /* dateStyle = */ FormatStyle.MEDIUM
    ).withLocale(locale)
    /**
     * Short time style, used only inside the today resources.
     */
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(
        /* timeStyle = */ FormatStyle.SHORT
    ).withLocale(locale)

    /**
     * Shows the time for items created today, otherwise the medium-style date.
     */
    fun formatFeedItemTimestamp(createdTime: Instant): DisplayableStringResource {
        val dateTime = createdTime.atZone(localTimeZoneId)

        return if (dateTime.isToday()) {
            AndroidStringResource(R.string.row_comment_timestamp_today, dateTime.format(timeFormatter)).toDisplayableStringResource()
        } else {
            dateTime.format(dateFormatter).toDisplayableStringResource()
        }
    }

    fun formatReplyTimestamp(createdTime: Instant) : DisplayableStringResource {
        val dateTime = createdTime.atZone(localTimeZoneId)
        return if (dateTime.isToday()) {
            // Same rule as formatFeedItemTimestamp, but with the reply-specific today resource.
            AndroidStringResource(R.string.reply_timestamp_today_at_time, dateTime.format(timeFormatter)).toDisplayableStringResource()
        } else {
            dateTime.format(dateFormatter).toDisplayableStringResource()
        }
    }

    /**
     * Compares only the local date, so a time just after local midnight on the day after
     * construction does not count as today.
     */
    private fun ZonedDateTime.isToday() = toLocalDate() == today
}
