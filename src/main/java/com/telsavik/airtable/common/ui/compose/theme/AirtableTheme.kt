package com.telsavik.airtable.common.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.telsavik.airtable.common.ui.compose.theme.color.AirtableColorPaletteBase
import com.telsavik.airtable.common.ui.compose.theme.color.localAirtableColors
import com.telsavik.airtable.common.ui.compose.theme.typography.AirtableTypography
import com.telsavik.airtable.common.ui.compose.theme.typography.localAirtableTypography

/**
 * Accessors read the values provided by the AirtableTheme composable; outside it they fall back to
 * whatever defaults the composition locals were created with.
 */
object AirtableTheme {
    val colors: AirtableColorPaletteBase
        @Composable
        @ReadOnlyComposable
        get() = localAirtableColors.current

    val typography: AirtableTypography
        @Composable
        @ReadOnlyComposable
        get() = localAirtableTypography.current
}
