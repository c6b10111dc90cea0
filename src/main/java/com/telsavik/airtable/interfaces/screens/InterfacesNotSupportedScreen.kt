/*
 * Shows an alert dialog built from one string resource. The dialog has only a confirm button, so
 * that button and a dismiss request are the only ways out, and both call navigateUp on the given
 * controller.
 */
package com.telsavik.airtable.interfaces.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Tells the user that this interface can't be shown on mobile; OK or dismissing goes back.
 */
@Composable
fun InterfacesNotSupportedScreen(navController: NavController) {
    // navigateUp leaves this destination, so the dialog closes together with the screen it belongs
    // to.
    AirtableAlertDialog(
        text = stringResource(R.string.interface_page_not_available),
        onDismissRequest = { navController.navigateUp() },
        confirmButton = {
            TextButton(
                onClick = { navController.navigateUp() },
                modifier = Modifier.sentryTag("InterfacesNotSupportedScreen"),
                content = `ComposableSingletons$InterfacesNotSupportedScreenKt`.`lambda$-1267468017`,
            )
        },
    )
}
