/*
 * Shows the interface sharing content with navigation callbacks built from the given
 * NavController. The callbacks are supplied through a composition local, so nested composables can
 * read them without passing parameters.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavController
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks

@Composable
fun InterfacesSharingScreen(navController: NavController) {
    CompositionLocalProvider(
        LocalInterfaceNavigationCallbacks provides buildInterfaceNavCallbacks(navController),
    ) {
        // Only composables called inside this block see the provided callbacks.
        InterfaceSharingScreenContent()
    }
}
