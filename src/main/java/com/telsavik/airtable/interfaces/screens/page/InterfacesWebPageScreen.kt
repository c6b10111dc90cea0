/*
 * Shows an interface page as a web view under a top app bar coloured from the current application
 * colour definition. A loading flag starts true and is cleared only by the web view's
 * load-complete callback. While it is set, a loading screen shows and the web view stays
 * transparent. The web view is built once, set up through its init call with the page state,
 * navigation callbacks and a file lookup, and destroyed when it leaves composition.
 */
package com.telsavik.airtable.interfaces.screens.page

import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableTopAppBar
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.ext.applicationColorValue
import com.telsavik.airtable.common.ui.ext.overlayColorValue
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalApplicationColorDefinition
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString

/**
 * Back navigation in the app bar goes through the same navigation callbacks that are handed to the
 * web view.
 */
@Composable
fun InterfacesWebPageScreen(
    state: PageScreenState.Loaded.Web,
    modifier: Modifier,
) {
    // Supplies the getFilesWithMimeType lookup passed to the web view, and is also one of the keys
    // that rebuild the update lambda.
    val getContentForWebViewState = rememberGetContentForWebViewState()
    // Nothing here sets this back to true, so a later state change keeps showing the web view
    // without the loader.
    var isWebViewLoading by remember { mutableStateOf(true) }
    // The colour definition and navigation callbacks are read inside the topBar slot, so the bar
    // follows whatever values are provided where this screen is composed.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
            val colorDefinition = LocalApplicationColorDefinition.current
            InterfaceWebPageScreenAppBar(
                state = state,
                containerColor = colorDefinition.applicationColorValue.composeColor,
                tint = colorDefinition.overlayColorValue.composeColor,
                onNavigationClick = navigationCallbacks::navigateBack,
            )
        }
    ) { contentPadding ->
        if (isWebViewLoading) {
            DefaultLoadingScreen()
        }
        // Keep the web view laid out but invisible until its content has loaded
        val alpha = if (isWebViewLoading) 0f else 1f
        // Read here so the same callbacks object both keys the remembered update lambda and is
        // passed to init.
        val onInteface = LocalInterfaceNavigationCallbacks.current

        // The factory runs once per view. onRelease calls the view's destroy when the view leaves
        // composition.
        AndroidView(
            factory = {
                InterfacesPageWebView(it).apply {
                    // Both dimensions match the parent, so the view's size is decided by the space
                    // the Compose modifier gives it.
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                    )
                }
            },
            modifier = Modifier
                .alpha(alpha)
                .padding(contentPadding),
            update = remember(key1 = getContentForWebViewState, state, onInteface) { { webview ->
                webview.init(
                    state = state,
                    navigationCallbacks = onInteface,
                    onLoadingComplete = { isWebViewLoading = false },
                    getFilesWithMimeType = getContentForWebViewState::getFilesWithMimeType,
                )
            } },
            onRelease = { webview ->
                webview.destroy()
            },
        )
    }
}

/**
 * Takes plain colours and a click callback rather than reading composition locals itself.
 */
@Composable
private fun InterfaceWebPageScreenAppBar(
    state: PageScreenState.Loaded.Web,
    containerColor: Color,
    tint: Color,
    onNavigationClick: () -> Unit,
) {
    // The title is the row unit's create-new header string, and one tint colours both the title
    // and the back arrow.
    AirtableTopAppBar(
        title = {
            Text(
                text = getRowUnitString(RowUnitStringsResource.CREATE_NEW_HEADER_TEXT, state.rowUnit),
                style = AirtableTheme.typography.header.small,
                color = tint,
            )
        },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                // The arrow is drawn at the medium icon size with a localized back description.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = stringResource(R.string.content_description_back),
                    modifier = Modifier.size(IconSizes.medium),
                    tint = tint,
                )
            }
        },
        backgroundColor = containerColor,
    )
}
