/*
 * Renders a page made only of injected elements. A scoped view model is given the page's
 * application and page ids, and its state flow is collected with lifecycle awareness. Until that
 * state is loaded, a loading screen shows. Once loaded, each injected element becomes a keyed row
 * in a scrolling column inside a scaffold. The column's scroll state is shared with the top bar,
 * which decides from it whether to draw elevation.
 */
package com.telsavik.airtable.interfaces.screens.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableAppBarDefaults
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableTopAppBar
import com.telsavik.airtable.common.ui.compose.component.icon.CloseIconButton
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.ViewModelScopeOwner
import com.telsavik.airtable.composescope.rememberViewModelScopeOwner
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.layout.elements.PageElementLayoutNode
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.screens.InterfaceLoadingScreen
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Composable that is used to render injected page elements onto an artificial page.
 */
@Composable
internal fun InterfacesArtificialPageForInjectedElements(pageScreenState: PageScreenState.Loaded.ArtificialPageForInjectedElements) {
    val viewModel = scopedViewModel<InterfacesArtificialPageForInjectedElementsViewModel>()
    viewModel.ConfigurationListener(pageScreenState.applicationId, pageScreenState.pageId)
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // The list state comes from the view model rather than being remembered here, and both the
    // column and the elevation check below read this one instance.
    val lazyListState = viewModel.createLazyListState()
    val viewModelScopeOwner = rememberViewModelScopeOwner()
    // derivedStateOf means readers recompose only when the boolean flips, not on every scroll
    // pixel: index 0 with offset 0 gives false, while index 0 with offset 12, or index 3, gives
    // true.
    val showTopBarElevation by remember {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0
        }
    }
    Scaffold(
        modifier = Modifier.sentryTag("InterfacesArtificialPageForInjectedElements")
            .fillMaxSize(),
        topBar = { AppBar(showTopBarElevation = showTopBarElevation) },
    ) { padding ->
        when (val state = uiState) {
            // The scaffold padding is passed only to the loaded content, not to the loading
            // screen.
            BaseUiState.Loading -> InterfaceLoadingScreen()
            is BaseUiState.Loaded -> LoadedContent(lazyListState, padding, state, viewModelScopeOwner)
        }
    }
}

@Composable
private fun LoadedContent(
    state: LazyListState,
    values: PaddingValues,
    loaded: BaseUiState.Loaded<InterfacesArtificialPageForInjectedElementsState>,
    owner: ViewModelScopeOwner
) {
    // The modifier padding keeps the list clear of the top bar. The content padding adds xlarge
    // space before the first and after the last row, and spacedBy puts the same gap between rows.
    LazyColumn(
        state = state,
        modifier = Modifier
            .sentryTag("LoadedContent")
            .padding(values),
        contentPadding = PaddingValues(vertical = Spacing.xlarge),
        verticalArrangement = Arrangement.spacedBy(Spacing.xlarge)
    ) {
        for (element in loaded.state.injectedPageElements) {
            // Keying by element id keeps each row's state attached to its element when the list
            // changes. Ids must be unique, since LazyColumn rejects duplicate keys.
            item(key = element.id) {
                with(owner) {
                    // Each element's layout runs inside a scope keyed by the raw id value.
                    KeyedViewModelScope(key = element.id.value) {
                        PageElementLayoutNode(
                            node = element,
                            modifier = Modifier
                                .sentryTag("<anonymous>")
                                .padding(horizontal = Spacing.large),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun AppBar(showTopBarElevation: Boolean) {
    // The close button calls the navigation callbacks supplied through this composition local.
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
    AirtableTopAppBar(
        title = {},
        modifier = Modifier.sentryTag("AppBar"),
        navigationIcon = {
            CloseIconButton(
                modifier = Modifier.sentryTag("AppBar"),
                onClick = navigationCallbacks::navigateBack,
            )
        },
        elevation = AirtableAppBarDefaults.topAppBarElevation(showTopBarElevation)
    )
}
