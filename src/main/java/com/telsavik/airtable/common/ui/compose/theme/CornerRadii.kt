/*
 * Fixed corner radius tokens in dp, ascending from 3 to 16.
 */
package com.telsavik.airtable.common.ui.compose.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

@Stable
object CornerRadii {
    val small = 3.dp
    val medium = 4.dp
    val large = 6.dp
    val xlarge = 12.dp
    val xxlarge = 16.dp
}
