/*
 * Shows a row's activity feed page element as a full-screen composable. It picks a view model,
 * collects its UI state, and hands that state to LoadableContent. The content lambda takes the
 * state's page element and draws it inside a CompositionLocalProvider, which exposes the
 * navigation arguments and navigation callbacks as composition locals to everything below.
 */
package com.telsavik.airtable.interfaces.screens.comments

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
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.context.LocalInterfaceApplicationId
import com.telsavik.airtable.interfaces.context.LocalInterfaceNavEntryIdentifier
import com.telsavik.airtable.interfaces.context.LocalInterfacePageBundleId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageId
import com.telsavik.airtable.interfaces.context.LocalInterfaceRowIdOutputs
import com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed.RowActivityFeedPageElement
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks

@Composable
fun InterfaceRowCommentFeedScreen(navArgs: InterfaceRowCommentFeedNavArgs, navController: NavController) {
    // Use the provided default view model factory when one is set, otherwise fall back to Hilt.
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    // A non-null provider means the view model is built from that provider's default factory and
    // creation extras, wrapped in HiltViewModelFactory with the current context.
    val viewModel: InterfaceRowCommentFeedScreenViewModel = if (defaultViewModelFactoryProvider != null) {
        viewModel(
            factory = HiltViewModelFactory(
                LocalContext.current,
                defaultViewModelFactoryProvider.defaultViewModelProviderFactory
            ),
            extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
        )
    } else {
        // With no provider set, hiltViewModel resolves the view model from the nearest
        // ViewModelStoreOwner.
        hiltViewModel()
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // through the `by` delegate recomposes this function on each new value.
    val uiState by viewModel.uiStates.collectAsStateWithLifecycle()

    // The lambda's loadedState is the value whose pageElement is rendered below. Wrapping in
    // LoadableContent leaves the choice of what to show for other states to that component.
    LoadableContent(
        state = uiState,
        modifier = Modifier.fillMaxSize(),
        fillMaxSize = true,
    ) { loadedState ->
        CompositionLocalProvider(
            LocalInterfaceApplicationId provides navArgs.applicationId,
            LocalInterfacePageId provides navArgs.pageId,
            LocalInterfacePageBundleId provides navArgs.pageBundleId,
            LocalInterfaceNavEntryIdentifier provides navArgs.forPageWithNavEntryIdentifier,
            LocalInterfaceNavigationCallbacks provides buildInterfaceNavCallbacks(navController),
            LocalInterfaceRowIdOutputs provides navArgs.rowIdOutputsWrapper.rowIdOutputs,
        ) {
            // This element sits inside the provider so it, and anything it composes, can read
            // these locals. The row outputs are provided unwrapped from
            // navArgs.rowIdOutputsWrapper.
            RowActivityFeedPageElement(
                pageElement = loadedState.pageElement,
                modifier = Modifier
                    .fillMaxSize()
            )
        }
    }
}
