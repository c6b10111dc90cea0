/*
 * Shows a delete-confirmation alert for one comment, driven by a nullable id: null renders nothing
 * and a non-null id shows the dialog. Confirming passes the id to onDeleteComment and then calls
 * onDismiss. Cancelling or dismissing calls only onDismiss.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.basevalues.CommentId

@Composable
fun DeleteCommentConfirmationDialog(
    commentId: CommentId?,
    onDeleteComment: (CommentId) -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning early emits nothing, so callers hide the dialog by holding null and open it by
    // setting an id; this check also lets commentId be used as non-null below.
    if (commentId == null) {
        return
    }
    // The confirm handler uses the id captured in this composition and reports the deletion before
    // onDismiss runs. State the caller clears in onDismiss therefore cannot change which comment
    // gets deleted.
    AirtableAlertDialog(
        text = stringResource(R.string.asset_review_comment_delete_confirmation),
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    onDeleteComment(commentId)
                    onDismiss()
                },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = AirtableTheme.colors.redExtended.normal,
                ),
            ) {
                Text(text = stringResource(R.string.delete_title))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = AirtableTheme.colors.foreground.subtle,
                ),
            ) {
                Text(text = stringResource(R.string.cancel))
            }
        },
    )
}
