/*
 * Turns counts into display strings using the default-locale NumberFormat. Null or zero gives
 * null, and any count above maxValue is shown through additional_count.
 */
package com.telsavik.airtable.common.ui.utils

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import java.text.NumberFormat

private val numberFormat = NumberFormat.getInstance()

fun Int?.formatCappedNonZeroCount(maxValue: Int? = null): DisplayableStringResource? = when {
    this == null || this == 0 -> null
    // For example, 150 with maxValue 99 yields additional_count filled with "99".
    maxValue != null && this > maxValue -> DisplayableStringResource.WithAndroidResId(
        R.string.additional_count,
        maxValue.formatToString()
    )
    else -> DisplayableStringResource.WithPlainString(formatToString())
}

fun Int.formatToString() = numberFormat.format(this).toString()
