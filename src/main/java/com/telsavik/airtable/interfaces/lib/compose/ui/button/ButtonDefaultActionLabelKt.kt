package com.telsavik.airtable.interfaces.lib.compose.ui.button

import com.telsavik.airtable.interfaces.lib.compose.ui.string.UiString
import com.telsavik.airtable.interfaces.lib.compose.ui.string.asUiString
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.interfaces.buttons.RowPageElementEmbeddedFormButton

val PageElement.Button.buttonTextOrDefault: UiString
    get() {
        // Text set on the button always wins; the per-action default is only used when buttonText
        // is null.
        return buttonText?.asUiString() ?: getDefaultLabel(action).stringRes.asUiString()
    }

/**
 * The when has no else branch, so a new action subtype fails to compile here until it is given a
 * label.
 */
private fun getDefaultLabel(action: ButtonPageElementAction): ButtonDefaultActionLabel {
    return when (action) {
        is ButtonPageElementAction.OpenFormModalDialog -> getDefaultLabel(action.embeddedFormButton)
        is ButtonPageElementAction.AddForeignRow -> getDefaultLabel(action.embeddedFormButton)

        ButtonPageElementAction.ApplyTemplate -> ButtonDefaultActionLabel.APPLY_TEMPLATE
        is ButtonPageElementAction.CopyLinkToRow -> ButtonDefaultActionLabel.COPY_LINK_TO_ROW
        is ButtonPageElementAction.UpdateRow -> ButtonDefaultActionLabel.UPDATE_ROW
        is ButtonPageElementAction.DeleteRow -> ButtonDefaultActionLabel.DELETE_ROW
        ButtonPageElementAction.NavigateToNextRow -> ButtonDefaultActionLabel.NEXT_ROW
        ButtonPageElementAction.NavigateToPreviousRow -> ButtonDefaultActionLabel.PREVIOUS_ROW
        is ButtonPageElementAction.NavigateToRowUrl -> ButtonDefaultActionLabel.NAVIGATE_TO_ROW_URL
        is ButtonPageElementAction.NavigateToSelectedPage -> ButtonDefaultActionLabel.NAVIGATE_TO_SELECTED_PAGE
        is ButtonPageElementAction.NavigateToStaticUrl -> ButtonDefaultActionLabel.NAVIGATE_TO_STATIC_URL
        is ButtonPageElementAction.TriggerWorkflow -> ButtonDefaultActionLabel.TRIGGER_WORKFLOW
        ButtonPageElementAction.OpenModalDialog -> ButtonDefaultActionLabel.OPEN_MODAL_DIALOG
        // Actions the app cannot read still get a visible label rather than an empty button.
        ButtonPageElementAction.Unknown -> ButtonDefaultActionLabel.UNSUPPORTED
    }
}

/**
 * Unknown embedded buttons fall back to the same UNSUPPORTED label as unknown actions.
 */
private fun getDefaultLabel(button: RowPageElementEmbeddedFormButton): ButtonDefaultActionLabel {
    return when (button) {
        is RowPageElementEmbeddedFormButton.CreateRow -> ButtonDefaultActionLabel.FOREIGN_ROW_CREATE_ROW
        RowPageElementEmbeddedFormButton.UpdateRow -> ButtonDefaultActionLabel.FOREIGN_ROW_UPDATE_ROW
        RowPageElementEmbeddedFormButton.Unknown -> ButtonDefaultActionLabel.UNSUPPORTED
    }
}
