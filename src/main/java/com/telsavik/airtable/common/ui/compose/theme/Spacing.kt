/*
 * Spacing tokens in dp, growing from 2 to 32, with normal at 8.
 */
package com.telsavik.airtable.common.ui.compose.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

/**
 * spacing tokens
 */
@Stable
object Spacing {
    val xxsmall = 2.dp

    val xsmall = 4.dp

    val small = 6.dp

    val normal = 8.dp

    val medium = 12.dp

    val large = 16.dp

    val xlarge = 24.dp

    val xxlarge = 32.dp
}
