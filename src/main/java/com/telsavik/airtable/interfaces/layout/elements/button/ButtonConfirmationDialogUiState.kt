package com.telsavik.airtable.interfaces.layout.elements.button

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource

/**
 * Text the confirmation dialog shows, with isDestructive choosing a warning color for the confirm
 * label.
 */
data class ButtonConfirmationDialogUiState(
    val title: DisplayableStringResource,
    val message: DisplayableStringResource,
    val confirmationButtonLabel: DisplayableStringResource,
    val isDestructive: Boolean,
)
