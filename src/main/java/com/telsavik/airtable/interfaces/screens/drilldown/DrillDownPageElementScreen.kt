/*
 * Shows a drill down page element within the context of the page it came from. The screen first
 * obtains its view model, then exposes the navigation arguments to all content below it as
 * composition locals: application, page bundle, page, nav entry identifier, navigation callbacks,
 * query container sources and row id outputs. Inside that scope it collects the view model's UI
 * state and renders the content, with the view model also handling end user control updates.
 */
package com.telsavik.airtable.interfaces.screens.drilldown

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.context.LocalInterfaceApplicationId
import com.telsavik.airtable.interfaces.context.LocalInterfaceNavEntryIdentifier
import com.telsavik.airtable.interfaces.context.LocalInterfacePageBundleId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageId
import com.telsavik.airtable.interfaces.context.LocalInterfaceRowIdOutputs
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks

/**
 * Displays the content of a drill down page element, providing the parent page's context to its descendants.
 */
@Composable
internal fun DrillDownPageElementScreen(
    navArgs: DrillDownPageElementNavArgs,
    navController: NavController,
) {
    // Uses the scoped default view model factory when one is provided, otherwise a plain Hilt view model
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    val drillDownPageElementScreenViewModel: DrillDownPageElementScreenViewModel =
        if (defaultViewModelFactoryProvider != null) {
            // The provider's factory is wrapped in a HiltViewModelFactory, and its creation extras
            // are passed explicitly rather than taken from the current view model store owner.
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
                ),
                extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            // Without a provider, the view model comes from Hilt through the current view model
            // store owner.
            hiltViewModel()
        }

    // These values replace any outer ones for everything composed in the block. The navigation
    // callbacks are rebuilt from navController whenever this function recomposes, because the call
    // is not remembered.
    CompositionLocalProvider(
        LocalInterfaceApplicationId provides navArgs.applicationId,
        LocalInterfacePageBundleId provides navArgs.pageBundleId,
        LocalInterfacePageId provides navArgs.pageId,
        LocalInterfaceNavEntryIdentifier provides navArgs.parentNavEntryIdentifier,
        LocalInterfaceNavigationCallbacks provides buildInterfaceNavCallbacks(navController),

        // Query container sources and row id outputs come from the parent page
        LocalQueryContainerSources provides navArgs.parentQueryContainerSourcesWrapper.queryContainerSourcesById,
        LocalInterfaceRowIdOutputs provides navArgs.parentRowIdOutputs.rowIdOutputs,
    ) {
        // Collection runs only while the lifecycle is at least STARTED, and each new state
        // recomposes this block.
        val drillDownPageElementScreenUiState by drillDownPageElementScreenViewModel.uiState.collectAsStateWithLifecycle()

        // The view model instance itself is passed as the callbacks, so control updates go
        // straight back to it.
        DrillDownPageElementContent(
            keys = drillDownPageElementScreenViewModel.endUserControlKeys,
            uiState = drillDownPageElementScreenUiState,
            endUserControlUpdateCallbacks = drillDownPageElementScreenViewModel,
            modifier = Modifier
                .fillMaxSize()
        )
    }
}
