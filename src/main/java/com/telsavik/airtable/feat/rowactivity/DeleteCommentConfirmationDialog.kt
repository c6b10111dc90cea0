/*
 * Asks the user to confirm a comment deletion before the caller's delete callback runs. Confirming
 * passes the id to onDeleteComment and then calls onDismiss, so the caller can clear its state
 * after the delete request. Cancelling or a dismiss request calls only onDismiss.
 */
package com.telsavik.airtable.feat.rowactivity

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.basevalues.CommentId

@Composable
fun DeleteCommentConfirmationDialog(
    commentId: CommentId?,
    onDeleteComment: (CommentId) -> Unit,
    onDismiss: () -> Unit,
) {
    // A null id composes nothing, so the caller opens and closes the dialog by setting or clearing
    // the id it passes in.
    if (commentId == null) return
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
                    contentColor = AirtableTheme.colors.accent.negative,
                ),
            ) { Text(text = stringResource(id = R.string.asset_review_comment_delete)) }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = AirtableTheme.colors.foreground.subtle,
                ),
            ) { Text(text = stringResource(id = R.string.asset_review_comment_cancel)) }
        },
    )
}
