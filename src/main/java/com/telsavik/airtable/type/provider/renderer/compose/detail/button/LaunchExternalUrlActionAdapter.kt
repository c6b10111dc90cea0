/*
 * Handles url buttons: the button is enabled only when the cell value has a non-blank url, and a
 * click opens that url in a browser through the current Android context.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.model.lib.api.ButtonCellValue
import com.telsavik.airtable.navigation.core.openUrlInBrowser

/**
 * Button field's action adapter to launch external url
 */
object LaunchExternalUrlActionAdapter : IButtonTypeActionAdapter {
    override fun isActionSupported(buttonCellValue: ButtonCellValue): Boolean {
        return !buttonCellValue.url.isNullOrBlank()
    }

    @Composable
    override fun getOnClickListener(showErrorDialog: (String) -> Unit): (ButtonCellValue) -> Unit {
        val context = LocalContext.current
        val invalidUrlError = stringResource(R.string.button_invalid_url)
        // Keyed on the dialog callback, the context and the message, so the same lambda is reused
        // across recompositions until one of them changes.
        return remember(showErrorDialog, context, invalidUrlError) {
            { buttonCellValue: ButtonCellValue ->
                val url = buttonCellValue.url
                // The click path checks the url again because the listener receives whatever value
                // it is given; a null or blank url shows the invalid url message.
                if (url.isNullOrBlank()) {
                    showErrorDialog(invalidUrlError)
                } else {
                    // The lambda passed to openUrlInBrowser shows the same invalid url message.
                    context.openUrlInBrowser(url) {
                        showErrorDialog(invalidUrlError)
                    }
                }
            }
        }
    }
}
