package com.telsavik.airtable.common.ui.compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's vector icons for Compose, by name.
 */
object AirtableIcons {
    /** Three dots in a row, filled: opens an overflow menu. */
    val MoreFill: ImageVector
        get() = Icons.Filled.MoreHoriz
}
