/*
 * Shows the localized dialog_cancel string as a cancel button label; the RowScope receiver lets
 * button row content call it.
 */
package com.telsavik.airtable.interfaces.layout.elements.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R

@Composable
internal fun RowScope.ButtonConfirmationDialogCancelText() {
    Text(
        text = stringResource(id = R.string.dialog_cancel)
    )
}
