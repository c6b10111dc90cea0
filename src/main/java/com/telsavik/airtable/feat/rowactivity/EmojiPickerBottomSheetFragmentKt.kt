@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.feat.rowactivity

import androidx.compose.material3.BottomSheetDefaults

internal const val COLUMN_WIDTH_DP = 42

/**
 * Same max width as the Material 3 bottom sheet, in dp.
 */
internal val MAX_SHEET_WIDTH_DP = BottomSheetDefaults.SheetMaxWidth.value.toInt()
