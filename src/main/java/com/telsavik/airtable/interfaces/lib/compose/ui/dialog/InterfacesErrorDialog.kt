/*
 * Shows an error message in an alert dialog whose only button, OK, pops the navigation back stack
 * to close it. The message comes from the sealed InterfacesErrorDialogText and is either looked up
 * as a string resource or used as given. A test tag marks the dialog for UI tests, and a preview
 * renders it with the generic error string.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.dialog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialogContent
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.interfaces.lib.compose.ui.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Set on the dialog's modifier below so UI tests can find the dialog by this tag.
 */
const val InterfacesErrorDialogTestTag = "InterfacesErrorDialogTestTag"

@Composable
fun InterfacesErrorDialog(
    text: InterfacesErrorDialogText,
    destinationsNavigator: DestinationsNavigator,
) {
    // The when is exhaustive over the sealed type, so adding a new subtype fails compilation here
    // until it is handled.
    val dialogText = when (text) {
        is InterfacesErrorDialogText.WithStringResId -> stringResource(text.stringResId)
        is InterfacesErrorDialogText.WithText -> text.text
    }
    AirtableAlertDialogContent(
        text = dialogText,
        confirmButton = {
            TextButton(
                onClick = { destinationsNavigator.popBackStack() },
                content = {
                    Text(text = stringResource(R.string.dialog_ok))
                },
            )
        },
        modifier = Modifier.testTag(InterfacesErrorDialogTestTag),
    )
}

@Preview
@Composable
private fun InterfacesErrorDialogPreview() {
    AirtableTheme {
        InterfacesErrorDialog(
            text = InterfacesErrorDialogText.WithStringResId(R.string.interface_generic_error),
            destinationsNavigator = previewDummy(),
        )
    }
}
