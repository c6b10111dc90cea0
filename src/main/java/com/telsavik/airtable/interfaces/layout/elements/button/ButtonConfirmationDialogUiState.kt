/*
 * Builds the state for a button's confirmation dialog from a page element.
 * createButtonConfirmationDialogUiState first decides whether the action needs confirming, then
 * fills the title, message and confirm label from the element's own modal texts. It falls back to
 * per-action app strings when those texts are null. Only row deletion is marked destructive.
 */
package com.telsavik.airtable.interfaces.layout.elements.button

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction

data class ButtonConfirmationDialogUiState(
    val title: DisplayableStringResource,
    val message: DisplayableStringResource,
    val confirmationButtonLabel: DisplayableStringResource,
    val isDestructive: Boolean,
)

/**
 * Returns null when isConfirmationDialogEnabled is false; for example, an OpenModalDialog action
 * yields null even if the element's confirmation flag is set.
 */
fun createButtonConfirmationDialogUiState(element: PageElement.Button): ButtonConfirmationDialogUiState? {
    return if (element.isConfirmationDialogEnabled()) {
        ButtonConfirmationDialogUiState(
            title = element.getTitle(),
            message = element.getMessage(),
            confirmationButtonLabel = element.getConfirmationButtonLabel(),
            isDestructive = element.action.isDestructive(),
        )
    } else {
        null
    }
}

/**
 * Only DeleteRow counts as destructive, and ButtonConfirmationDialog uses this flag to tint the
 * confirm label red.
 */
private fun ButtonPageElementAction.isDestructive(): Boolean {
    return this is ButtonPageElementAction.DeleteRow
}

/**
 * Any non-null custom title is used as given; only null falls back to the default title resource.
 */
private fun PageElement.Button.getTitle(): DisplayableStringResource {
    return this.confirmationModalTitle?.let {
        DisplayableStringResource.WithPlainString(it)
    } ?: DisplayableStringResource.WithAndroidResId(R.string.default_button_confirmation_dialog_title)
}

/**
 * A custom message wins; otherwise the fallback depends on the action. The when has no else, so a
 * new action type must be added here. Actions that never show the dialog map to an empty plain
 * string.
 */
private fun PageElement.Button.getMessage(): DisplayableStringResource {
    return this.confirmationModalMessage?.let {
        DisplayableStringResource.WithPlainString(it)
    } ?: when (val action = action) {
        is ButtonPageElementAction.AddForeignRow,
        ButtonPageElementAction.OpenModalDialog,
        is ButtonPageElementAction.OpenFormModalDialog,
        ButtonPageElementAction.Unknown,
        -> DisplayableStringResource.WithPlainString("")

        // Each remaining action has its own message resource; only NavigateToStaticUrl also passes
        // the action's url along with the resource id.
        ButtonPageElementAction.ApplyTemplate -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_message_apply_template)
        is ButtonPageElementAction.CopyLinkToRow -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_message_copy_link_to_row)
        is ButtonPageElementAction.DeleteRow -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_message_delete_row)
        ButtonPageElementAction.NavigateToNextRow -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_message_navigate_to_next_row)
        ButtonPageElementAction.NavigateToPreviousRow -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_message_navigate_to_previous_row)
        is ButtonPageElementAction.NavigateToRowUrl -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_message_navigate_to_row_url)
        is ButtonPageElementAction.NavigateToSelectedPage -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_message_navigate_to_selected_page)
        is ButtonPageElementAction.NavigateToStaticUrl -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_message_navigate_to_static_url, action.url)
        is ButtonPageElementAction.TriggerWorkflow -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_message_trigger_workflow)
        is ButtonPageElementAction.UpdateRow -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_message_update_row)
    }
}

/**
 * A custom label always wins; otherwise row deletion gets its own default label and every other
 * action shares the generic one.
 */
private fun PageElement.Button.getConfirmationButtonLabel(): DisplayableStringResource {
    return this.confirmationModalButtonLabel?.let {
        DisplayableStringResource.WithPlainString(it)
    } ?: when (action) {
        is ButtonPageElementAction.DeleteRow -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_label_delete_row)
        else -> DisplayableStringResource.WithAndroidResId(R.string.button_confirmation_label_default)
    }
}

/**
 * Modal-opening, foreign-row and unknown actions never show the dialog, whatever the element's
 * flag says. Other actions except DeleteRow follow isConfirmationModalEnabled.
 */
private fun PageElement.Button.isConfirmationDialogEnabled(): Boolean {
    return when (action) {
        is ButtonPageElementAction.OpenModalDialog,
        is ButtonPageElementAction.OpenFormModalDialog,
        is ButtonPageElementAction.AddForeignRow,
        ButtonPageElementAction.Unknown,
        -> false
        // Deleting a row always asks for confirmation.
        is ButtonPageElementAction.DeleteRow -> true
        else -> isConfirmationModalEnabled
    }
}
