package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provides the current Airtable color palette, defaulting to the light palette.
 */
val localAirtableColors: ProvidableCompositionLocal<AirtableColorPaletteBase> =
  staticCompositionLocalOf { airtableLightColorPalette }
