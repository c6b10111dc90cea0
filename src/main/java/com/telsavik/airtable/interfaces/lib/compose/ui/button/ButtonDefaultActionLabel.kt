/*
 * Supplies the text shown on an interface button. A label set by the author wins; otherwise a
 * default string resource is chosen from the button's configured action. Two overloads of
 * getDefaultLabel do the mapping: the action overload handles each action kind, and the
 * embedded-form overload resolves actions that wrap an embedded form button.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.button

import androidx.annotation.StringRes
import com.telsavik.airtable.interfaces.lib.compose.ui.R
import com.telsavik.airtable.interfaces.lib.compose.ui.string.UiString
import com.telsavik.airtable.interfaces.lib.compose.ui.string.asUiString
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.interfaces.buttons.RowPageElementEmbeddedFormButton

/**
 * Each entry holds the string resource for its default label, and buttonTextOrDefault reads it
 * through stringRes.
 */
enum class ButtonDefaultActionLabel(@StringRes val stringRes: Int) {
    NAVIGATE_TO_STATIC_URL(R.string.interface_default_button_text_navigate_to_static_url),
    PREVIOUS_ROW(R.string.interface_default_button_text_navigate_to_previous_row),
    NEXT_ROW(R.string.interface_default_button_text_navigate_to_next_row),
    NAVIGATE_TO_SELECTED_PAGE(R.string.interface_default_button_text_navigate_to_selected_page),
    NAVIGATE_TO_ROW_URL(R.string.interface_default_button_text_navigate_to_row_url),
    UPDATE_ROW(R.string.interface_default_button_text_update_row),
    DELETE_ROW(R.string.interface_default_button_text_delete_row),
    OPEN_MODAL_DIALOG(R.string.interface_default_button_text_open_modal_dialog),
    FOREIGN_ROW_CREATE_ROW(R.string.interface_default_button_text_add_foreign_row_create_row),
    FOREIGN_ROW_UPDATE_ROW(R.string.interface_default_button_text_add_foreign_row_update_row),
    COPY_LINK_TO_ROW(R.string.interface_default_button_text_copy_link_to_row),
    TRIGGER_WORKFLOW(R.string.interface_default_button_text_trigger_workflow),
    APPLY_TEMPLATE(R.string.interface_default_button_text_apply_template),
    UNSUPPORTED(R.string.interface_default_button_text_unsupported),
}

val PageElement.Button.buttonTextOrDefault: UiString
    get() {
        // A non-null buttonText is always used as is, and the action is not looked at. Only a null
        // buttonText falls back to the default, for example NavigateToNextRow gives NEXT_ROW's
        // resource.
        return buttonText?.asUiString() ?: getDefaultLabel(action).stringRes.asUiString()
    }

/**
 * The when has no else branch, so every action subtype must be listed, and a new subtype will not
 * compile until it is given a label here.
 */
private fun getDefaultLabel(action: ButtonPageElementAction): ButtonDefaultActionLabel {
    return when (action) {
        is ButtonPageElementAction.OpenFormModalDialog -> getDefaultLabel(action.embeddedFormButton)
        is ButtonPageElementAction.AddForeignRow -> getDefaultLabel(action.embeddedFormButton)

        // Branches without "is" match singleton objects by equality, while "is" branches match
        // subtypes that carry data.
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
        // An unrecognised action still gets a readable UNSUPPORTED label rather than failing.
        ButtonPageElementAction.Unknown -> ButtonDefaultActionLabel.UNSUPPORTED
    }
}

/**
 * Used for actions that wrap an embedded form. CreateRow matches by type, while UpdateRow and
 * Unknown are singletons matched by equality.
 */
private fun getDefaultLabel(button: RowPageElementEmbeddedFormButton): ButtonDefaultActionLabel {
    return when (button) {
        is RowPageElementEmbeddedFormButton.CreateRow -> ButtonDefaultActionLabel.FOREIGN_ROW_CREATE_ROW
        RowPageElementEmbeddedFormButton.UpdateRow -> ButtonDefaultActionLabel.FOREIGN_ROW_UPDATE_ROW
        RowPageElementEmbeddedFormButton.Unknown -> ButtonDefaultActionLabel.UNSUPPORTED
    }
}
