/*
 * Renders an interfaces page by exposing its navigation args and navigation callbacks to the page
 * content through composition locals rather than parameters.
 */
package com.telsavik.airtable.interfaces.screens.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavController
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.context.LocalInterfaceEntryPageId
import com.telsavik.airtable.interfaces.context.LocalInterfaceNavEntryIdentifier
import com.telsavik.airtable.interfaces.context.LocalInterfaceRowId
import com.telsavik.airtable.interfaces.context.LocalInterfaceRowSequenceKey
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks

@Composable
fun InterfacesPageScreen(navController: NavController, navArgs: InterfacesPageScreenNavArgs) {
  // Composables below read the entry identifier, entry page id, row id, row sequence key and nav
  // callbacks from these locals; the callbacks are built from navController on each composition of
  // this provider.
  CompositionLocalProvider(
    LocalInterfaceNavEntryIdentifier provides navArgs.entryIdentifier,
    LocalInterfaceEntryPageId provides navArgs.entryPageId,
    LocalInterfaceRowId provides navArgs.rowId,
    LocalInterfaceRowSequenceKey provides navArgs.rowSequenceKey,
    LocalInterfaceNavigationCallbacks provides buildInterfaceNavCallbacks(navController),
  ) {
    // Takes no parameters, so whatever it needs from these nav args reaches it through the locals
    // above.
    PageScreenContent()
  }
}
