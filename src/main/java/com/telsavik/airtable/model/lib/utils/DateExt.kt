/*
 * Turns a date into a short relative label in minutes, hours, days, months or years from string
 * resources, with separate wording for future times and for under a minute ago.
 */
package com.telsavik.airtable.model.lib.utils

import android.content.res.Resources
import com.telsavik.airtable.model.lib.R
import java.util.Date

private const val SECOND_MILLIS: Long = 1000
private const val MINUTE_MILLIS: Long = 60 * SECOND_MILLIS
private const val HOUR_MILLIS: Long = 60 * MINUTE_MILLIS
private const val DAY_MILLIS: Long = 24 * HOUR_MILLIS
/**
 * Months and years are fixed at 30 and 365 days, so long spans are approximate.
 */
private const val MONTH_MILLIS: Long = 30 * DAY_MILLIS
private const val YEAR_MILLIS: Long = 365 * DAY_MILLIS

fun Date.getShortRelativeDateTimeDisplay(
  resources: Resources,
): String {
  val now = System.currentTimeMillis()
  // Times after now and timestamps at or before zero both use the future template, with time - now
  // as the diff.
  return if (time > now || time <= 0L) {
    resources.getString(
      R.string.abbr_relative_future,
      getShortDateTimeDisplayDiff(time - now, resources)
    )
  } else {
    if ((now - time) < MINUTE_MILLIS) {
      resources.getString(R.string.abbr_relative_now)
    } else getShortDateTimeDisplayDiff(now - time, resources)
  }
}

private fun getShortDateTimeDisplayDiff(diffInMs: Long, resources: Resources): String {
  return when {
    // Each branch truncates; a diff of 90 minutes is below a day, so it shows 1 hour.
    diffInMs < HOUR_MILLIS -> resources.getString(R.string.abbr_relative_minute, (diffInMs / MINUTE_MILLIS))
    diffInMs < DAY_MILLIS -> resources.getString(R.string.abbr_relative_hour, (diffInMs / HOUR_MILLIS))
    diffInMs < MONTH_MILLIS -> resources.getString(R.string.abbr_relative_day, (diffInMs / DAY_MILLIS))
    diffInMs < YEAR_MILLIS -> resources.getString(R.string.abbr_relative_month, (diffInMs / MONTH_MILLIS))
    else -> resources.getString(R.string.abbr_relative_year, (diffInMs / YEAR_MILLIS))
  }
}
