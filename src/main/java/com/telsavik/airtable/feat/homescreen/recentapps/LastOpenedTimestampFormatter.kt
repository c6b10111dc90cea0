/*
 * Builds the relative "opened … ago" label for a recent app item. The time from lastOpened to now,
 * both in UTC, is checked in years, months, days, hours and minutes, and the first unit with a
 * positive count picks a plural string. Under one minute, or when lastOpened is later than now, a
 * plain "just now" string is used. Items with a pageBundleId get the interface wording, and all
 * others get the data wording.
 */
package com.telsavik.airtable.feat.homescreen.recentapps

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.feat.homescreen.R
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The list runs from largest to smallest unit, and the find below needs this order to pick the
 * coarsest unit with a positive count.
 */
private val timeUnitLabels = listOf(
    TimeUnitLabel(
        timeUnit = ChronoUnit.YEARS,
        dataOpenedStringRes = R.plurals.recent_app_data_opened_years_ago,
        interfaceOpenedStringRes = R.plurals.recent_app_interface_opened_years_ago
    ),
    TimeUnitLabel(
        timeUnit = ChronoUnit.MONTHS,
        dataOpenedStringRes = R.plurals.recent_app_data_opened_months_ago,
        interfaceOpenedStringRes = R.plurals.recent_app_interface_opened_months_ago
    ),
    TimeUnitLabel(
        timeUnit = ChronoUnit.DAYS,
        dataOpenedStringRes = R.plurals.recent_app_data_opened_days_ago,
        interfaceOpenedStringRes = R.plurals.recent_app_interface_opened_days_ago
    ),
    TimeUnitLabel(
        timeUnit = ChronoUnit.HOURS,
        dataOpenedStringRes = R.plurals.recent_app_data_opened_hours_ago,
        interfaceOpenedStringRes = R.plurals.recent_app_interface_opened_hours_ago
    ),
    TimeUnitLabel(
        timeUnit = ChronoUnit.MINUTES,
        dataOpenedStringRes = R.plurals.recent_app_data_opened_minutes_ago,
        interfaceOpenedStringRes = R.plurals.recent_app_interface_opened_minutes_ago,
    )
)

@Composable
fun formatLastOpenedTimestamp(recentAppItem: RecentAppItem, instant: Instant = Instant.now()): String {
    // Both ends use UTC, so unit boundaries do not depend on the device time zone.
    val start = ZonedDateTime.ofInstant(recentAppItem.lastOpened, ZoneOffset.UTC)
    val end = ZonedDateTime.ofInstant(instant, ZoneOffset.UTC)

    var timeUnitLabel: TimeUnitLabel? = null
    var amountOfTimeInUnits: Int? = null

    // Takes the largest unit in which a non-zero amount of time has passed.
    timeUnitLabels.find { label ->
        label.timeUnit.between(start, end).also {
            // The vars are set for every label tried, not only the match, so the run block must
            // clear them when no unit matches. For example, with 90 minutes elapsed, years, months
            // and days give 0, and hours gives 1, so the hours label and quantity 1 are kept.
            timeUnitLabel = label
            amountOfTimeInUnits = it.toInt()
        } > 0
    } ?: run {
        timeUnitLabel = null
        amountOfTimeInUnits = null
    }

    // The wording is chosen by whether the item has a page bundle, and a missing unit falls back
    // to the just-now string.
    val stringResId: Int = if (recentAppItem.pageBundleId != null) {
        timeUnitLabel?.interfaceOpenedStringRes ?: R.string.recent_app_interface_opened_just_now
    } else {
        timeUnitLabel?.dataOpenedStringRes ?: R.string.recent_app_data_opened_just_now
    }

    // The quantity selects the plural form and also fills the format argument. Without a quantity,
    // the plain just-now string is read.
    return amountOfTimeInUnits?.let { quantity ->
        pluralStringResource(stringResId, quantity, quantity)
    } ?: stringResource(stringResId)
}
