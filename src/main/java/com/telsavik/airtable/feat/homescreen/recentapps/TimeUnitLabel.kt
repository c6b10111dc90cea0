package com.telsavik.airtable.feat.homescreen.recentapps

import androidx.annotation.StringRes
import java.time.temporal.ChronoUnit

/**
 * Maps a [ChronoUnit] to the string resources used to describe when data or an interface
 * was opened (e.g. [dataOpenedStringRes]).
 */
internal data class TimeUnitLabel(
    val timeUnit: ChronoUnit,
    @param:StringRes val dataOpenedStringRes: Int,
    @param:StringRes val interfaceOpenedStringRes: Int,
)
