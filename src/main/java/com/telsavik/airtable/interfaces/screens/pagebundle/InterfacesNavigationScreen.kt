/*
 * Shows the interface navigation content and provides navigation callbacks built from the given
 * NavController through LocalInterfaceNavigationCallbacks. Composables under it read the callbacks
 * from that composition local instead of receiving the controller.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavController

import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks

@Composable
fun InterfacesNavigationScreen(navController: NavController) {
    CompositionLocalProvider(
        LocalInterfaceNavigationCallbacks provides buildInterfaceNavCallbacks(navController)
    ) {
        InterfaceNavigationScreenContent()
    }
}
