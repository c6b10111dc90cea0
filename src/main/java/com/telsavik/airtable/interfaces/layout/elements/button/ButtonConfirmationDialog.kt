/*
 * Renders a button's confirmation alert from its UI state, with a confirm button and a cancel
 * button. Dismissing the dialog and pressing cancel both call onDismiss, so the two are handled
 * the same way; only the confirm button calls onConfirm.
 */
package com.telsavik.airtable.interfaces.layout.elements.button

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue

@Composable
fun ButtonConfirmationDialog(
    state: ButtonConfirmationDialogUiState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AirtableAlertDialog(
        text = state.message.toStringValue(),
        title = state.title.toStringValue(),
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
            ) {
                Text(
                    text = state.confirmationButtonLabel.toStringValue(),
                    color = if (state.isDestructive) {
                        AirtableTheme.colors.redExtended.normal
                    } else {
                        Color.Unspecified
                    },
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
            ) {
                // The cancel label is a fixed app string, unlike the other texts, which come from
                // state.
                Text(text = stringResource(id = R.string.dialog_cancel))
            }
        },
    )
}
