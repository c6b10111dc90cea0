package com.telsavik.airtable.interfaces.lib.compose.ui.button

import androidx.annotation.StringRes
import com.telsavik.airtable.interfaces.lib.compose.ui.R

/**
 * Maps each kind of button action to the label shown when the button has no text of its own.
 * Labels are string resource ids, so the text is resolved later against the current locale.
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
    /**
     * The two FOREIGN_ROW entries are picked by the embedded form button inside the action, not by
     * the action itself.
     */
    FOREIGN_ROW_CREATE_ROW(R.string.interface_default_button_text_add_foreign_row_create_row),
    FOREIGN_ROW_UPDATE_ROW(R.string.interface_default_button_text_add_foreign_row_update_row),
    COPY_LINK_TO_ROW(R.string.interface_default_button_text_copy_link_to_row),
    TRIGGER_WORKFLOW(R.string.interface_default_button_text_trigger_workflow),
    APPLY_TEMPLATE(R.string.interface_default_button_text_apply_template),
    UNSUPPORTED(R.string.interface_default_button_text_unsupported),
}
