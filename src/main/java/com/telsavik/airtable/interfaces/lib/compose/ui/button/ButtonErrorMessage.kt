/*
 * Lists the reasons a button can be shown as disabled, each tied to the string resource for the
 * message shown to the user. ButtonRenderStatus.DisabledError carries one of these values.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.button

import androidx.annotation.StringRes
import com.telsavik.airtable.interfaces.lib.compose.ui.R

enum class ButtonErrorMessage(@StringRes val errorMessageRes: Int) {
    INTERFACE_NOT_AVAILABLE(R.string.interface_button_error_message_interface_not_available),
    INVALID_INPUT(R.string.interface_button_error_message_invalid_input),
    INVALID_SOURCE(R.string.interface_button_error_message_invalid_source),
    INVALID_URL(R.string.interface_button_error_message_invalid_url),
    NO_CONFIGURED_SOURCE(R.string.interface_button_error_message_no_configured_source),
    NO_CONFIGURED_URL(R.string.interface_button_error_message_no_configured_url),
    NO_PERMISSION_TO_DELETE(R.string.interface_button_error_message_no_permission_to_delete),
    NO_PERMISSION_TO_ADD_RECORDS(R.string.interface_button_error_message_no_permission_to_add_records),
    NO_SELECTED_RECORD(R.string.interface_button_error_message_no_selected_record),
    CANNOT_ADD_MULTIPLE_ROWS(R.string.interface_button_error_message_cannot_add_multiple_rows),
    /**
     * This entry reuses the default button label resource for unsupported buttons, so its error
     * text matches the UNSUPPORTED button label.
     */
    UNSUPPORTED(R.string.interface_default_button_text_unsupported),
    ;
}
