/*
 * Models the outcomes a button press can lead to: nothing, running the action directly, asking for
 * confirmation first, or showing an error message.
 */
package com.telsavik.airtable.interfaces.layout.elements.button

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource

sealed interface ButtonActionState {
    object None : ButtonActionState
    object TriggerAction : ButtonActionState
    data class ShowConfirmationDialog(val confirmationDialog: ButtonConfirmationDialogUiState) : ButtonActionState
    data class ShowError(val message: DisplayableStringResource) : ButtonActionState
}
