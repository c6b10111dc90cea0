/*
 * Shows one interface page by observing a scoped view model's state and cross-fading between its
 * loading, loaded and error forms. The loaded form first publishes the page's identifiers through
 * composition locals. It then renders the page in one of three ways: as a native layout tree
 * starting from its root canvas area, as a web page, or as an artificial page for injected
 * elements. Errors appear as an alert whose dismissal and back button both navigate back.
 */
package com.telsavik.airtable.interfaces.screens.page

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.context.LocalInterfaceApplicationId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageBundleId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageId
import com.telsavik.airtable.interfaces.context.LocalInterfaceRowIdOutputs
import com.telsavik.airtable.interfaces.layout.LayoutNode

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun PageScreenContent() {
    val viewModel = scopedViewModel<PageScreenViewModel>()
    // Collection follows the lifecycle, so state updates are only gathered while the screen is at
    // least started.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keying content by state class means only a change of kind fades, for example Loading to
    // Native; a new Native state replacing an older one recomposes in place without a transition.
    AnimatedContent(
        targetState = state,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = "PageScreenLoadAnimatedContent",
        contentKey = { it::class },
        modifier = Modifier
            .sentryTag("PageScreenContent")
            .then(Modifier.fillMaxSize()),
    ) { pageScreenState ->
        when (pageScreenState) {
            is PageScreenState.Loading -> Unit

            is PageScreenState.Loaded -> LoadedPageScreen(pageScreenState, Modifier)

            is PageScreenState.Loaded.Error -> {
                // Read inside the branch so the dialog uses whichever navigation callbacks the
                // surrounding composition supplies.
                val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
                AirtableAlertDialog(
                    text = stringResource(pageScreenState.errorMessage),
                    onDismissRequest = navigationCallbacks::navigateBack,
                    confirmButton = {
                        TextButton(onClick = navigationCallbacks::navigateBack) {
                            Text(stringResource(R.string.interface_generic_back))
                        }
                    },
                )
            }
        }
    }
}

@Composable
private fun LoadedPageScreen(state: PageScreenState.Loaded, modifier: Modifier) {
    // Values provided here are visible to every composable below, so the layout tree and page
    // screens can read the application, page, bundle and row output identifiers without passing
    // them as parameters.
    CompositionLocalProvider(
        LocalInterfaceApplicationId provides state.applicationId,
        LocalInterfacePageId provides state.pageId,
        LocalInterfacePageBundleId provides state.pageBundleId,
        LocalInterfaceRowIdOutputs provides state.rowIdOutputs,
    ) {
        // Native pages start rendering at the layout's root canvas area id.
        when (state) {
            is PageScreenState.Loaded.Native -> LayoutNode(
                layoutNodeId = state.layout.rootCanvasAreaId,
                modifier = Modifier
                    .sentryTag("LoadedPageScreen")
                    .then(modifier),
            )

            is PageScreenState.Loaded.Web -> InterfacesWebPageScreen(
                state = state,
                modifier = Modifier.sentryTag("LoadedPageScreen").then(modifier),
            )

            is PageScreenState.Loaded.ArtificialPageForInjectedElements -> InterfacesArtificialPageForInjectedElements(
                pageScreenState = state,
            )
        }
    }
}
