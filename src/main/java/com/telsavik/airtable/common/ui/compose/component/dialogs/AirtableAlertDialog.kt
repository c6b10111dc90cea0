/*
 * Builds the app's alert dialogs on Compose's Dialog window, with a Surface holding an optional
 * title, a message and a row of buttons. Three AirtableAlertDialog overloads differ only in how
 * the buttons are supplied: ready-made composables, a single confirm label, or confirm and
 * optional dismiss labels with their own clicks and colours. All three route into the same
 * AirtableAlertDialogContent pair, where the button-taking variant builds a wrapping button row
 * and hands it to the layout variant. The dialog stays on screen while the caller keeps composing
 * it, so every onDismissRequest is only a request the caller must act on. The opt-in at file level
 * covers FlowRow, which is experimental.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.telsavik.airtable.common.ui.compose.component.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Centralize all alert dialog usage with this function. The confirm button dismisses the dialog.
 */
@Suppress("MagicNumber")
@Composable
fun AirtableAlertDialog(
    text: String,
    onDismissRequest: () -> Unit,
    confirmButtonText: String,
    dismissButton: @Composable (() -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
    title: String? = null,
) = AirtableAlertDialog(
    text = text,
    onDismissRequest = onDismissRequest,
    confirmButton = {
        TextButton(
            modifier = Modifier.sentryTag("AirtableAlertDialog"),
            onClick = onDismissRequest,
        ) {
            // Tapping this button runs onDismissRequest, so confirming and dismissing reach the
            // caller through the same callback and cannot be told apart.
            Text(
                modifier = Modifier.sentryTag("AirtableAlertDialog"),
                text = confirmButtonText,
            )
        }
    },
    dismissButton = dismissButton,
    properties = properties,
    title = title,
)


/**
 * Centralize all alert dialog usage with this function.
 */
@Composable
fun AirtableAlertDialog(
    text: String,
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable (() -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
    title: String? = null,
) {
    // Dialog calls onDismissRequest on back press or outside taps, as far as the given
    // DialogProperties allow.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties) {
        // The sentryTag modifiers used throughout label the nodes for Sentry's Compose
        // instrumentation and do not change layout.
        AirtableAlertDialogContent(
            modifier = Modifier.sentryTag("AirtableAlertDialog"),
            title = title,
            text = text,
            dismissButton = dismissButton,
            confirmButton = confirmButton,
        )
    }
}

/**
 * Centralize all alert dialog usage with this function. The dismiss button is only shown when [dismissButtonText] is set.
 */
@Composable
fun AirtableAlertDialog(
    title: String? = null,
    text: String,
    onDismissRequest: () -> Unit,
    confirmButtonText: String,
    dismissButtonText: String? = null,
    confirmButtonClick: () -> Unit = {},
    dismissButtonClick: () -> Unit = {},
    confirmButtonColors: ButtonColors =
        ButtonDefaults.textButtonColors(contentColor = AirtableTheme.colors.blueExtended.normal),
    dismissButtonColors: ButtonColors =
        ButtonDefaults.textButtonColors(contentColor = AirtableTheme.colors.foreground.subtle),
    properties: DialogProperties = DialogProperties(),
) {
    // Only the Dialog itself calls onDismissRequest here; the buttons call confirmButtonClick and
    // dismissButtonClick instead, so a caller that wants a button to close the dialog must do it
    // in that click.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties) {
        // The dismissButton lambda is always passed, but it emits nothing when dismissButtonText
        // is null, which leaves the confirm button alone in the row.
        AirtableAlertDialogContent(
            modifier = Modifier.sentryTag("AirtableAlertDialog"),
            title = title,
            text = text,
            dismissButton = {
                if (dismissButtonText != null) {
                    // The default dismiss colours use the subtle foreground, while the confirm
                    // button defaults to the blue accent, so the two read differently.
                    TextButton(
                        modifier = Modifier.sentryTag("AirtableAlertDialog"),
                        onClick = dismissButtonClick,
                        colors = dismissButtonColors,
                    ) {
                        // dismissButtonText is a read-only parameter, so the null check above
                        // smart-casts it to String inside this lambda.
                        Text(
                            modifier = Modifier.sentryTag("AirtableAlertDialog"),
                            text = dismissButtonText,
                        )
                    }
                }
            },
            confirmButton = {
                TextButton(
                    modifier = Modifier.sentryTag("AirtableAlertDialog"),
                    onClick = confirmButtonClick,
                    colors = confirmButtonColors,
                ) {
                    // confirmButtonText is required, so the confirm button is always shown.
                    Text(
                        modifier = Modifier.sentryTag("AirtableAlertDialog"),
                        text = confirmButtonText,
                    )
                }
            },
        )
    }
}

/**
 * A common dialog content for the Airtable app: an optional title, the message and a right-aligned, wrapping row of
 * the dismiss and confirm buttons.
 */
@Composable
fun AirtableAlertDialogContent(
    text: String,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    dismissButton: @Composable (() -> Unit)? = null,
) {
    // The caller's modifier goes after the tag, so its sizing and padding act on the Surface in
    // the layout variant below.
    AirtableAlertDialogContent(
        modifier = Modifier
            .sentryTag("AirtableAlertDialogContent")
            .then(modifier),
        title = title,
        text = text,
        buttons = {
                Box(
                    modifier = Modifier
                        .sentryTag("AirtableAlertDialogContent")
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.normal, vertical = Spacing.xxsmall),
                ) {
                    // A FlowRow moves buttons onto a new line when their labels do not fit side by
                    // side; Alignment.End keeps each line right-aligned, and Spacing.medium
                    // separates the lines.
                    FlowRow(
                        modifier = Modifier
                            .sentryTag("AirtableAlertDialogContent")
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = Spacing.normal,
                            alignment = Alignment.End,
                        ),
                        verticalArrangement = Arrangement.spacedBy(Spacing.medium)
                    ) {
                        // Dismiss is emitted first so that, on a single line, the confirm button
                        // sits rightmost; a null dismissButton simply leaves it out.
                        dismissButton?.invoke()
                        confirmButton()
                    }
                }
        }
    )
}

/**
 * A common dialog content for the Airtable app: an optional title and the message on a rounded surface, followed by
 * the given [buttons].
 */
@Composable
fun AirtableAlertDialogContent(
    text: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    buttons: @Composable () -> Unit = {},
) {
    // The rounded Surface is the whole visible dialog, with no extra background, and sets the
    // default foreground colour as the content colour for all text inside.
    Surface(
        modifier = Modifier
            .sentryTag("AirtableAlertDialogContent")
            .then(modifier),
        shape = RoundedCornerShape(CornerRadii.medium),
        contentColor = AirtableTheme.colors.foreground.default) {
        // The outer Column has no padding, so the buttons lay out at the full width of the Surface
        // and bring their own padding.
        Column {
            // Spacing.large pads only the title and message, and spacedBy puts Spacing.normal
            // between them.
            Column(
                modifier = Modifier
                    .sentryTag("AirtableAlertDialogContent")
                    .padding(Spacing.large),
                verticalArrangement = Arrangement.spacedBy(
                    space = Spacing.normal,
                ),
            ) {
                // Without a title the message starts at the top of the padded area.
                if (title != null) {
                    // This bottom padding adds to the spacedBy gap, so title and message sit two
                    // Spacing.normal steps apart.
                    AlertDialogTitle(
                        modifier = Modifier
                            .sentryTag("AirtableAlertDialogContent")
                            .fillMaxWidth()
                            .padding(bottom = Spacing.normal),
                        title = title,
                    )
                }
                // The message is always shown and is limited to ErrorDialogMessageMaxLines lines.
                ErrorDialogMessage(
                    modifier = Modifier
                        .sentryTag("AirtableAlertDialogContent")
                        .fillMaxWidth(),
                    text = text,
                )
            }
            // buttons is called after the padded column closes, so it sits directly below the
            // message area; its default empty lambda gives a dialog with no buttons.
            buttons()
        }
    }
}

/**
 * Shows the title on a single line in the header style; a title too long for the width is cut off
 * with an ellipsis.
 */
@Composable
internal fun AlertDialogTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = Modifier
            .sentryTag("AlertDialogTitle")
            .then(modifier),
        text = title,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = AirtableTheme.typography.header.default)
}

/**
 * Limits the message to five lines; a longer text is cut off at the end of the fifth with an
 * ellipsis and is never scrolled.
 */
private const val ErrorDialogMessageMaxLines = 5

/**
 * Shows the dialog message in the large normal text style, filling the width it is given.
 */
@Composable
private fun ErrorDialogMessage(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = Modifier
            .sentryTag("ErrorDialogMessage")
            .then(modifier),
        overflow = TextOverflow.Ellipsis,
        maxLines = ErrorDialogMessageMaxLines,
        style = AirtableTheme.typography.text.largeNormal,
        text = text,
    )
}

/**
 * Shows the overload that takes button labels, with both a confirm and a dismiss button and no-op
 * callbacks.
 */
@Composable
@Preview
private fun PreviewAirtableAlertDialog() {
    // The theme wrapper is required because the default colours and text styles are read from
    // AirtableTheme.
    AirtableTheme {
        AirtableAlertDialog(
            title = "Title",
            text = "This is a short error message.",
            onDismissRequest = {},
            confirmButtonClick = {},
            confirmButtonText = "OK",
            dismissButtonText = "Cancel",
        )
    }
}

/**
 * Shows Material3's AlertDialog with the same title, message and button labels as the preview
 * above.
 */
@Composable
@Preview
private fun PreviewMaterialAlertDialog() {
    AirtableTheme {
        // Unlike the overloads in this file, this AlertDialog places the title, text and buttons
        // in its own layout.
        AlertDialog(
            onDismissRequest = {},
            title = {
                Text(text = "Title")
            },
            text = {
                Text(text = "This is a short error message.")
            },
            confirmButton = {
                TextButton(onClick = {}) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(onClick = {}) {
                    Text("Cancel")
                }
            },
        )
    }
}

/**
 * Shows the content alone, without a Dialog window, so it renders inline in the preview.
 */
@Composable
@Preview
private fun PreviewAirtableAlertDialogContent() {
    AirtableTheme {
        // The buttons here use a plain Row, so they stay on one line and never wrap as the FlowRow
        // variant does.
        AirtableAlertDialogContent(
            modifier = Modifier.sentryTag("PreviewAirtableAlertDialogContent"),
            title = "Error title",
            text = "This is a short error message.",
            buttons = {
                Row(
                    modifier = Modifier
                        .sentryTag("PreviewAirtableAlertDialogContent")
                        .fillMaxWidth()
                        .padding(
                            start = Spacing.normal,
                            end = Spacing.normal,
                            bottom = Spacing.normal,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = Spacing.normal,
                        alignment = Alignment.End,
                    )
                ) {
                    // In this Row, "Close" comes first and "Try again" last, matching the
                    // dismiss-then-confirm order used by the FlowRow.
                    TextButton(modifier = Modifier.sentryTag("PreviewAirtableAlertDialogContent"), onClick = {}) {
                        Text(
                            modifier = Modifier.sentryTag("PreviewAirtableAlertDialogContent"),
                            text = "Close",
                        )
                    }

                    TextButton(modifier = Modifier.sentryTag("PreviewAirtableAlertDialogContent"), onClick = {}) {
                        Text(
                            modifier = Modifier.sentryTag("PreviewAirtableAlertDialogContent"),
                            text = "Try again",
                        )
                    }
                }
            },
        )
    }
}
