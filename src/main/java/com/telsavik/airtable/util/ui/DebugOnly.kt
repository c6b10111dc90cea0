/*
 * Renders the given composable content only when the app is not a production build.
 */
package com.telsavik.airtable.util.ui

import androidx.compose.runtime.Composable
import com.telsavik.airtable.app.AirtableApp

@Composable
fun DebugOnly(content: @Composable () -> Unit) {
    if (!AirtableApp.IS_PROD) {
        content()
    }
}
