/*
 * Shows a Vega chart in Compose by hosting a VegaChartWebView through AndroidView. The short
 * overload gets a bridge from the Hilt entry point and a saveable state, then passes them to the
 * bridge overload. That overload reads the parent constraints, subtracts padding, copies the
 * resulting size into the chart arguments and calls the bridge's setup with them. The bridge and
 * the web view share one VegaChartWebViewState. The innermost overload stores the created view in
 * it, and the bridge holds it only while in composition.
 */
package com.telsavik.airtable.android.vegachart

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import dagger.hilt.EntryPoints

private val ChartMinMaxWidth = 100.dp
/**
 * Twice the large spacing, subtracted from both the available width and height before they reach
 * the chart arguments.
 */
private val VegaChartPaddings = Spacing.large * 2
internal const val LocalAssetPath =
    "https://vega-chart.local/assets/webAssets/chart_vega.html"

/**
 * Composable for the vega chart with simplified signature
 *
 * @param args Chart arguments to be used for rendering
 * @param modifier Optional modifier for the chart
 */
@Composable
@Suppress("KotlinUnnecessaryFullyQualifiedName")
public fun VegaChart(
    args: com.telsavik.http.models.interfaces.charts.ApiChartBridgeArguments,
    modifier: Modifier = Modifier
) {
    val vegaChartWebViewBridge = rememberVegaBridge()
    val state = rememberSaveableVegaChartWebViewState()
    VegaChart(
        modifier = modifier,
        args = args,
        bridge = vegaChartWebViewBridge,
        url = LocalAssetPath,
        state = state
    )
}

@Composable
private fun rememberVegaBridge(): VegaChartWebViewBridge {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Keyed on context and coroutine scope, so a new bridge tied to this composition's scope is
    // made only when either changes.
    return remember(context, coroutineScope) {
        EntryPoints.get(
            context.applicationContext,
            VegaChartEntryPoint::class.java,
        ).vegaChartWebViewBridgeFactory().create(coroutineScope)
    }
}

@Composable
@Suppress("KotlinUnnecessaryFullyQualifiedName")
public fun VegaChart(
    args: com.telsavik.http.models.interfaces.charts.ApiChartBridgeArguments,
    bridge: VegaChartWebViewBridge,
    modifier: Modifier = Modifier,
    url: String = LocalAssetPath,
    state: VegaChartWebViewState = rememberSaveableVegaChartWebViewState()
) {
    /*
     * We want it to fit the max width and height of the parent and forward the constraints to the
     * chart
     */
    BoxWithConstraints(modifier) {
        // A fixed parent width gives the view MATCH_PARENT; otherwise it wraps its content, and
        // the height below follows the same rule.
        val widthParams = constraints.hasFixedWidth.getLayoutParamsByConstraint()
        val heightParams = constraints.hasFixedHeight.getLayoutParamsByConstraint()
        val density = LocalDensity.current
        // Pixel constraints become dp, padding is taken off, and the result is truncated to Int.
        // For example, 1080 px at density 3 is 360 dp; with a 32 dp padding this gives 328.
        val chartInputWidthWithPadding by rememberUpdatedState(
            with(density) {
                ((constraints.maxWidth.toDp() - VegaChartPaddings).value.toInt() to
                    (constraints.maxHeight.toDp() - VegaChartPaddings).value.toInt()
                )
            }
        )
        // Arguments are copied only when args or the computed size change, which also limits how
        // often the LaunchedEffect below restarts.
        val argsWithSize = remember(args, chartInputWidthWithPadding) {
            args.copy(
                maxWidth = chartInputWidthWithPadding.first,
                maxHeight = chartInputWidthWithPadding.second
            )
        }
        VegaChart(
            layoutParams = FrameLayout.LayoutParams(
                widthParams,
                heightParams
            ),
            modifier = Modifier.fillMaxSize().align(Alignment.Center),
            url = url,
            state = state
        )

        // Assigns the state to the bridge while this composable is in composition, and clears it
        // on dispose so the bridge does not keep a view that has left.
        DisposableEffect(state, bridge) {
            bridge.state = state
            onDispose {
                bridge.state = null
            }
        }

        // A change of bridge or sized arguments cancels any running setup and starts a new one.
        LaunchedEffect(bridge, argsWithSize) {
            bridge.setupVegaChart(argsWithSize)
        }
    }
}

@Composable
@Suppress("KotlinUnnecessaryFullyQualifiedName")
public fun VegaChart(
    layoutParams: FrameLayout.LayoutParams,
    modifier: Modifier = Modifier,
    url: String = LocalAssetPath,
    state: VegaChartWebViewState = rememberSaveableVegaChartWebViewState(),
    client: VegaWebViewClient = rememberVegaWebViewClient(),
    onCreate: VegaChartWebView.() -> Unit = {},
    onUpdate: VegaChartWebView.() -> Unit = {},
) {
    // Update WebViewClient
    client.setCallbacks(state)

    // The factory runs once per view, and saved state is restored before initialize loads the url.
    // The view is put into state only after initialize and onCreate have run.
    AndroidView(
        factory = { context ->
            VegaChartWebView(context).apply {
                this@apply.layoutParams = layoutParams
                // Load saved web view state
                state.viewState?.let { state -> this.restoreState(state) }
                // Init web view
                initialize(url, client)
                // Setup callbacks
                onCreate()
                // Save started web view
                state.webView = this
            }
        },
        modifier = modifier,
        update = { view -> view.onUpdate() }
    )
}

/**
 * Maps true to MATCH_PARENT and false to WRAP_CONTENT.
 */
private fun Boolean.getLayoutParamsByConstraint(): Int{
    return if (this) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
