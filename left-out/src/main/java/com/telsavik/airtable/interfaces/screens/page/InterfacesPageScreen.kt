package com.telsavik.airtable.interfaces.screens.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavController
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.context.LocalInterfaceEntryPageId
import com.telsavik.airtable.interfaces.context.LocalInterfaceNavEntryIdentifier
import com.telsavik.airtable.interfaces.context.LocalInterfaceRowId
import com.telsavik.airtable.interfaces.context.LocalInterfaceRowSequenceKey
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.ramcosta.composedestinations.annotation.Destination

@Composable
@Destination<AppDestination>(
  style = InterfacesPageScreenTransitions::class,
  navArgsDelegate = InterfacesPageScreenNavArgs::class,
)
fun InterfacesPageScreen(navController: NavController, navArgs: InterfacesPageScreenNavArgs) {
  // Provides the nav entry's identifiers and navigation callbacks to everything below, so nested
  // page content reads them from composition locals instead of taking nav args directly.
  CompositionLocalProvider(
    LocalInterfaceNavEntryIdentifier provides navArgs.entryIdentifier,
    LocalInterfaceEntryPageId provides navArgs.entryPageId?.let { PageId(it) },
    LocalInterfaceRowId provides navArgs.rowId?.let { RowId(it) },
    LocalInterfaceRowSequenceKey provides navArgs.rowSequenceKey,
    LocalInterfaceNavigationCallbacks provides buildInterfaceNavCallbacks(navController),
  ) {
    InterfacesPageNavigationWrapper()
  }
}
