/*
 * Makes navigation callbacks built from the given NavController available to its content through
 * LocalInterfaceNavigationCallbacks.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavController
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks

/**
 * buildInterfaceNavCallbacks is called directly, not remembered, so each recomposition builds a
 * fresh set of callbacks.
 */
@Composable
internal fun InterfacesPageBundleScreen(
    navController: NavController,
) = CompositionLocalProvider(
    LocalInterfaceNavigationCallbacks provides buildInterfaceNavCallbacks(navController),
) {
}
