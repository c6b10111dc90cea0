package com.telsavik.airtable.common.ui.compose.component.utils

import androidx.compose.ui.graphics.Color

/**
 * Half opacity is used both as the default for withAlpha and as the disabled alpha, so changing it
 * changes both.
 */
private const val DisabledColorAlpha = 0.5f

/** Returns a copy of this [Color] with the specified [alpha]. */
fun Color.withAlpha(alpha: Float = DisabledColorAlpha): Color = this.copy(alpha = alpha)

/** Returns a copy of this [Color] with [DisabledColorAlpha]. */
fun Color.withDisabledAlpha(): Color = this.withAlpha(DisabledColorAlpha)
