package com.telsavik.airtable.interfaces.layout.elements.button

import com.telsavik.airtable.interfaces.lib.compose.ui.string.UiString
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementColorTheme

/**
 * UI state for button page elements.
 */
data class ButtonPageElementUiState(
    val buttonText: UiString,
    val colorTheme: ButtonPageElementColorTheme,
    val leadingIconResId: Int? = null,
    val trailingIconResId: Int? = null,
    val isEnabled: Boolean = true,
    val clickAction: ButtonActionState,
)
