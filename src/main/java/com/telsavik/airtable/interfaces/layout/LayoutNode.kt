/*
 * Shows one layout node of an interface page, picked by its id. A LayoutNodeViewModel streams the
 * node's state for the application and page held in InterfacePageContext. That state chooses
 * between a loading screen, a not-supported placeholder and the loaded node. Loaded nodes are then
 * routed by kind, and every branch puts a Sentry tag ahead of the caller's modifier.
 */
package com.telsavik.airtable.interfaces.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.PageElementLayoutNode
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedLayoutNodeOrScreen
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedPageElement
import com.telsavik.airtable.model.lib.interfaces.LayoutNode
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Entry point for rendering a node; the caller's modifier is forwarded to whichever branch the
 * state selects.
 */
@Composable
fun LayoutNode(
    layoutNodeId: LayoutNodeId,
    modifier: Modifier = Modifier,
) {
    // Prefer the scoped view model factory provider when one is present, otherwise fall back to Hilt.
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    // The provider's factory is wrapped in HiltViewModelFactory and its creation extras are passed
    // along, so Hilt still builds the view model but from the provider's defaults.
    val viewModel = if (defaultViewModelFactoryProvider != null) {
        viewModel<LayoutNodeViewModel>(
            factory = HiltViewModelFactory(
                LocalContext.current,
                defaultViewModelFactoryProvider.defaultViewModelProviderFactory
            ),
            extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras
        )
    } else {
        hiltViewModel<LayoutNodeViewModel>()
    }
    // The flow is collected only while the lifecycle is at least STARTED, and .value gives the
    // state to render in this composition.
    val layoutNodeState = viewModel.streamLayoutNodeState(
        applicationId = InterfacePageContext.applicationId,
        pageId = InterfacePageContext.pageId,
        layoutNodeId = layoutNodeId
    ).collectAsStateWithLifecycle().value
    // The when covers every case of the sealed LayoutNodeState, so a new state needs a branch
    // here.
    when (layoutNodeState) {
        is LayoutNodeState.Loaded -> {
            LoadedLayoutNode(
                loaded = layoutNodeState,
                modifier = Modifier.sentryTag("LayoutNode").then(modifier)
            )
        }
        LayoutNodeState.Loading -> {
            DefaultLoadingScreen(
                modifier = Modifier.sentryTag("LayoutNode").then(modifier)
            )
        }
        LayoutNodeState.NotSupported -> {
            NotSupportedPageElement(
                modifier = Modifier.sentryTag("LayoutNode").then(modifier)
            )
        }
    }
}

@Composable
private fun LoadedLayoutNode(
    loaded: LayoutNodeState.Loaded,
    modifier: Modifier,
) {
    // Canvas areas and full-canvas elements get fillMaxSize after the caller's modifier, row
    // canvases show a not-supported screen, and page elements keep the caller's sizing.
    when (val layoutNode = loaded.layoutNode) {
        is LayoutNode.PageLayoutCanvasArea -> CanvasAreaLayoutNode(layoutNode, Modifier.sentryTag("LoadedLayoutNode").then(modifier.fillMaxSize()))
        is LayoutNode.PageLayoutFullCanvasElement -> FullCanvasElementLayoutNode(layoutNode, Modifier.sentryTag("LoadedLayoutNode").then(modifier.fillMaxSize()))
        is LayoutNode.PageLayoutRowCanvas -> NotSupportedLayoutNodeOrScreen(layoutNode, Modifier.sentryTag("LoadedLayoutNode").then(modifier.fillMaxSize()))
        is PageElement -> PageElementLayoutNode(layoutNode, Modifier.sentryTag("LoadedLayoutNode").then(modifier))
    }
}
