/*
 * Handles block-type button clicks by reporting the action unsupported and showing a localized
 * error dialog instead of running it.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.model.lib.api.ButtonCellValue

object OpenBlockActionAdapter : IButtonTypeActionAdapter {

    override fun isActionSupported(buttonCellValue: ButtonCellValue): Boolean {
        // Every button value is reported unsupported, whatever it holds.
        return false
    }

    @Composable
    override fun getOnClickListener(showErrorDialog: (String) -> Unit): (ButtonCellValue) -> Unit {
        val buttonBlocActionText = stringResource(R.string.button_block_action)
        // Keyed on both the callback and the text, so recompositions reuse one lambda until either
        // changes.
        return remember(showErrorDialog, buttonBlocActionText) {
            {
                // The clicked button value is ignored.
                showErrorDialog(buttonBlocActionText)
            }
        }
    }
}
