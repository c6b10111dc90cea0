/*
 * Icon size tokens in dp, stepping from 12 up to 56, with normal at 16.
 */
package com.telsavik.airtable.common.ui.compose.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

/**
 * icon size tokens
 */
@Stable
object IconSizes {
    val small = 12.dp

    val normal = 16.dp

    val medium = 24.dp

    val large = 32.dp

    val xlarge = 40.dp

    val xxlarge = 48.dp

    val xxxlarge = 56.dp
}
