package com.telsavik.airtable.feat.homescreen.shared.contextactions

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Asks the user to confirm an action; confirming runs [ConfirmationDialogState.onConfirm] and
 * closes the dialog.
 */
@Composable
fun ConfirmationDialog(
    state: ConfirmationDialogState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text = state.message) },
        confirmButton = {
            TextButton(
                onClick = {
                    state.onConfirm()
                    onDismiss()
                },
            ) {
                Text(text = state.confirmLabel)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = state.dismissLabel)
            }
        },
        modifier = modifier,
    )
}
