/*
 * Renders a home-screen alert dialog from a HomescreenDialogContent, with a stacked layout when a
 * secondary action exists and a compact right-aligned layout otherwise. Both layouts build the
 * same message text inside a Material 3 BasicAlertDialog on a rounded Surface. In both, the
 * confirm and secondary buttons run their own handler and then onDismiss, so the dialog closes
 * after the action. The dismiss button and a dismiss request from outside the dialog call
 * onDismiss directly. Two previews drive the layouts from preview parameter providers.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.activity.homescreen.dialog.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogContent
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
internal fun HomescreenAlertDialog(
   dialogContent: HomescreenDialogContent,
   modifier: Modifier = Modifier,
) {
   // The null check lets the secondary action be passed on as a non-null Button. A null secondary
   // action selects the simple layout.
   if (dialogContent.secondaryAction != null) {
      MultiButtonAlertDialog(
         dialogContent,
         dialogContent.secondaryAction,
         modifier
      )
   } else {
      SimpleAlertDialog(dialogContent, modifier)
   }
}

/**
 * Stacks full-width, start-aligned buttons vertically in this order: confirm, secondary, then the
 * optional dismiss button.
 */
@Composable
private fun MultiButtonAlertDialog(
   dialogContent: HomescreenDialogContent,
   secondaryAction: HomescreenDialogContent.Button,
   modifier: Modifier = Modifier,
) {
   BasicAlertDialog(
      onDismissRequest = dialogContent.onDismiss,
      modifier = modifier
   ) {
      Surface(
         modifier = Modifier.wrapContentWidth()
            .wrapContentHeight(),
         shape = MaterialTheme.shapes.extraLarge,
         tonalElevation = AlertDialogDefaults.TonalElevation,
      ) {
         Column(
            modifier = Modifier
               .padding(Spacing.xlarge).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
         ) {
            // A single message takes precedence over the messages list. When message is null, each
            // entry is converted and the results are joined with a blank line, so ["A", "B"]
            // becomes "A\n\nB". An empty list yields empty text.
            val message = if (dialogContent.message != null) {
               dialogContent.message.toStringValue()
            } else {
               dialogContent.messages.map { it.toStringValue() }.joinToString("\n\n")
            }

            Text(
               text = message
            )
            // Keyed on dialogContent, the same lambda is reused across recompositions until
            // different content arrives. The confirm handler runs before onDismiss, so the action
            // still fires even though dismissal closes the dialog.
            val onConfirm = remember(dialogContent) {
               {
                  dialogContent.confirmButton.onClick()
                  dialogContent.onDismiss()
               }
            }
            // Only the first button gets top padding. This separates the button group from the
            // message, while the buttons below sit directly beneath each other.
            TextButton(
               onClick = onConfirm,
               modifier = Modifier
                  .padding(top = Spacing.large)
                  .fillMaxWidth()
            ) {
               Text(
                  text = dialogContent.confirmButton.text.toStringValue(),
                  modifier = Modifier.fillMaxWidth(),
                  textAlign = TextAlign.Start,
                  style = AirtableTheme.typography.text.defaultStrong
               )
            }
            // Also keyed on secondaryAction because it arrives as a separate parameter, so a new
            // secondary action rebuilds the lambda.
            val onSecondary = remember(secondaryAction, dialogContent) {
               {
                  secondaryAction.onClick()
                  dialogContent.onDismiss()
               }
            }
            TextButton(
               onClick = onSecondary,
               modifier = Modifier.fillMaxWidth()
            ) {
               Text(
                  text = secondaryAction.text.toStringValue(),
                  modifier = Modifier.fillMaxWidth(),
                  textAlign = TextAlign.Start,
                  style = AirtableTheme.typography.text.defaultStrong
               )
            }
            // Shown only when dismiss text is provided. It calls onDismiss alone and runs no
            // button handler.
            if (dialogContent.optionalDismissButtonText != null) {
               TextButton(
                  onClick = dialogContent.onDismiss,
                  modifier = Modifier.fillMaxWidth()
               ) {
                  Text(
                     text = dialogContent.optionalDismissButtonText.toStringValue(),
                     modifier = Modifier.fillMaxWidth(),
                     textAlign = TextAlign.Start,
                     style = AirtableTheme.typography.text.defaultStrong
                  )
               }
            }
         }
      }
   }
}

/**
 * Places the buttons in one row after the message, with the optional dismiss button to the left of
 * confirm.
 */
@Composable
private fun SimpleAlertDialog(
   dialogContent: HomescreenDialogContent,
   modifier: Modifier = Modifier
) {
   BasicAlertDialog(
      onDismissRequest = dialogContent.onDismiss,
      modifier = modifier
   ) {
      Surface(
         modifier = Modifier.wrapContentWidth()
            .wrapContentHeight(),
         shape = MaterialTheme.shapes.extraLarge,
         tonalElevation = AlertDialogDefaults.TonalElevation,
      ) {
         Column(
            modifier = Modifier
               .padding(Spacing.xlarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
         ) {
            val message = if (dialogContent.message != null) {
               dialogContent.message.toStringValue()
            } else {
               dialogContent.messages.map { it.toStringValue() }.joinToString("\n\n")
            }

            Text(
               text = message
            )
            // Arrangement.End pushes the buttons to the right edge of the full-width row. This
            // gives the usual confirm-on-the-right dialog look.
            Row(
               modifier = Modifier.fillMaxWidth().padding(top = Spacing.large),
               horizontalArrangement = Arrangement.End,
               verticalAlignment = Alignment.Top,
            ) {
               if (dialogContent.optionalDismissButtonText != null) {
                  TextButton(
                     onClick = dialogContent.onDismiss
                  ) {
                     Text(
                        text = dialogContent.optionalDismissButtonText.toStringValue(),
                        style = AirtableTheme.typography.text.defaultStrong
                     )
                  }
               }
               // The same confirm-then-dismiss ordering and remember key as in the multi-button
               // layout.
               val onConfirm = remember(dialogContent) {
                  {
                     dialogContent.confirmButton.onClick()
                     dialogContent.onDismiss()
                  }
               }
               TextButton(onClick = onConfirm) {
                  Text(
                     text = dialogContent.confirmButton.text.toStringValue(),
                     style = AirtableTheme.typography.text.defaultStrong
                  )
               }
            }
         }
      }
   }
}

/**
 * Renders the simple layout for each content value supplied by SimpleDialogContentProvider.
 */
@Preview
@Composable
private fun SimpleAlertDialogPreview(
   @PreviewParameter(SimpleDialogContentProvider::class) content: HomescreenDialogContent
) {
   SimpleAlertDialog(
      dialogContent = content
   )
}

@Preview
@Composable
private fun MultiButtonAlertDialogPreview(
   @PreviewParameter(MultiButtonDialogContentProvider::class) content: HomescreenDialogContent
) {
   // The not-null assertion throws if the provider yields content without a secondary action.
   MultiButtonAlertDialog(
      dialogContent = content,
      secondaryAction = content.secondaryAction!!
   )
}
