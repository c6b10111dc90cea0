/*
 * Sets up Material 3 theming plus app-specific colors and typography for light or dark mode. The
 * composable function uses one flag to pick a Material color scheme and a matching custom palette,
 * then installs them with MaterialTheme and composition locals. The object of the same name reads
 * those locals back, so its properties return this theme's values when read inside the content
 * passed to the function.
 */
package com.telsavik.airtable.common.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import com.telsavik.airtable.common.ui.compose.theme.color.AirtableColorPaletteBase
import com.telsavik.airtable.common.ui.compose.theme.color.airtableDarkColorPalette
import com.telsavik.airtable.common.ui.compose.theme.color.airtableLightColorPalette
import com.telsavik.airtable.common.ui.compose.theme.color.localAirtableColors
import com.telsavik.airtable.common.ui.compose.theme.materials.customizedTypography
import com.telsavik.airtable.common.ui.compose.theme.materials.darkDefaultM3Scheme
import com.telsavik.airtable.common.ui.compose.theme.materials.lightDefaultM3Scheme
import com.telsavik.airtable.common.ui.compose.theme.typography.AirtableTypography
import com.telsavik.airtable.common.ui.compose.theme.typography.localAirtableTypography

object AirtableTheme {
    val colors: AirtableColorPaletteBase
        /**
         * Reads the nearest provided palette; it only reads a composition local, so it can be a
         * read-only composable.
         */
        @Composable
        @ReadOnlyComposable
        get() = localAirtableColors.current

    val typography: AirtableTypography
        @Composable
        @ReadOnlyComposable
        get() = localAirtableTypography.current
}

@Composable
fun AirtableTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Both choices use the same flag, so the Material scheme and the custom palette always match
    // in mode.
    val colorScheme = if (darkTheme) darkDefaultM3Scheme else lightDefaultM3Scheme
    val colorPalette = if (darkTheme) airtableDarkColorPalette else airtableLightColorPalette
    MaterialTheme(
        colorScheme = colorScheme,
        typography = customizedTypography(isDark = darkTheme)
    ) {
        CompositionLocalProvider(
            localAirtableColors provides colorPalette,
            localAirtableTypography provides AirtableTypography(),

            // Disable tonal elevation
            LocalTonalElevationEnabled provides false,
        ) {
            content()
        }
    }
}
