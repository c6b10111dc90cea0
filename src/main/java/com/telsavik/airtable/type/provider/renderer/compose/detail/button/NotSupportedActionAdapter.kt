/*
 * Fallback adapter for action types that have no mapping: it reports every value as unsupported,
 * and its listener only shows the invalid action message.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.model.lib.api.ButtonCellValue

/**
 * [IButtonTypeActionAdapter] to show error when action is not supported yet
 */
object NotSupportedActionAdapter : IButtonTypeActionAdapter {
    @Composable
    override fun getOnClickListener(showErrorDialog: (String) -> Unit): (ButtonCellValue) -> Unit {
        val invalidActionError = stringResource(R.string.button_invalid_action)

        // Keyed on the callback and the resolved string, so the lambda is rebuilt only when one of
        // them changes.
        return remember(showErrorDialog, invalidActionError) {
            { _: ButtonCellValue -> showErrorDialog(invalidActionError) }
        }
    }

    /**
     * Always false, so ButtonComponent passes enabled = false for any cell value.
     */
    override fun isActionSupported(buttonCellValue: ButtonCellValue): Boolean = false
}
