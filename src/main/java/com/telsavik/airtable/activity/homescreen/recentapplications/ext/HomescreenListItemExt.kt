/*
 * Formats how long ago a list item was opened, for Compose UI. Anything under a minute reads as
 * the "just now" string resource; otherwise Android's relative time span at minute resolution is
 * lowercased, such as "5 minutes ago".
 */
package com.telsavik.airtable.activity.homescreen.recentapplications.ext

import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import java.time.Duration
import java.time.Instant

@Composable
fun HomescreenListItem.lastOpenedText(instant: Instant = Instant.now()): String =
    if (Duration.between(timestamp, instant) < Duration.ofMinutes(1)) {
        stringResource(R.string.homescreen_recent_opened_just_now)
    } else {
        DateUtils.getRelativeTimeSpanString(
            timestamp.toEpochMilli(),
            instant.toEpochMilli(),
            DateUtils.MINUTE_IN_MILLIS,
        ).toString().lowercase()
    }
