package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.runtime.compositionLocalOf

/**
 * Whether cell editors in interfaces display the column name; defaults to true.
 */
val LocalInterfaceDisplayCellEditorColumnNameContext = compositionLocalOf {
    // Defaults to true, so column names are shown unless a provider turns them off.
    true
}
