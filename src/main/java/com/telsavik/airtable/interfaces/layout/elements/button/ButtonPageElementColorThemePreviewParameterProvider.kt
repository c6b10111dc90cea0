/*
 * Supplies every ButtonPageElementColorTheme entry to Compose previews, so a preview renders once
 * per color theme.
 */
package com.telsavik.airtable.interfaces.layout.elements.button

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementColorTheme

internal class ButtonPageElementColorThemePreviewParameterProvider : PreviewParameterProvider<ButtonPageElementColorTheme> {
    override val values = ButtonPageElementColorTheme.entries.asSequence()
}
