/*
 * Renders a dashboard chart element as a bordered card. ChartPageElement gets a view model, passes
 * it the element, collects its UI state and sizes the card from the space it is given, then hands
 * everything to ChartPageElementContent. ChartPageElementContent draws a header (left out in
 * drill-down mode). It shows the deleted and unsupported placeholders directly and cross-fades the
 * loading, query-error and success states through AnimatedChartContent. On success the state's
 * args go to VegaChart, and query errors show their reason as centred text. The previews call
 * ChartPageElementContent directly with fixed states, so they need no view model.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.R
import com.telsavik.airtable.android.vegachart.VegaChart
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingBox
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.isCompactWidth
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.callbacks.navigateToDrillDownPage
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.lib.compose.ui.FieldDeletedRow
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedLayoutNode
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Entry point for one chart element. When isDrillDown is true, the card is shown inside the
 * drill-down page itself, so the header and the drill-down affordance are turned off further down.
 */
@Composable
internal fun ChartPageElement(
    element: PageElement.Chart,
    modifier: Modifier = Modifier,
    isDrillDown: Boolean = false
) {

    // Use the scoped factory provider when one is present, otherwise fall back to Hilt.
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    val chartViewModel: ChartPageElementViewModel = if (defaultViewModelFactoryProvider != null) {
        // The view model comes from a HiltViewModelFactory built on the provider's factory, and
        // the creation extras come from that same provider. This keeps both paths producing the
        // same view model type.
        viewModel<ChartPageElementViewModel>(
            factory = HiltViewModelFactory(
                LocalContext.current,
                defaultViewModelFactoryProvider.defaultViewModelProviderFactory
            ),
            extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
        )
    } else {
        hiltViewModel<ChartPageElementViewModel>()
    }
    // Subscribe runs on every recomposition of this function and is passed the current element.
    // What it does with the element is up to the view model.
    chartViewModel.Subscribe(element)
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. The by
    // delegate makes every read of uiState recompose this scope when the state changes.
    val uiState by chartViewModel.uiState.collectAsStateWithLifecycle()

    // These four values are read here, in composable scope, because they are composition locals
    // and page context. The click lambda below captures them and uses them as its remember keys.
    val interfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current
    val basicPageConfig = InterfacePageContext.basicPageConfig
    val scopedQuerySources = LocalQueryContainerSources.current
    val querySourcesByLevel = LocalQueryContainerByLevel.current

    BoxWithConstraints(
        modifier = Modifier
            .sentryTag("ChartPageElement")
            .then(modifier)
    ) {
        // Square on tall compact screens or when unbounded, otherwise widened relative to the available space.
        val hasBoundedSize = constraints.hasBoundedWidth && constraints.hasBoundedHeight
        // Because the width is filled, the height works out to width divided by the ratio.
        // Example: 400dp wide by 300dp high gives 1.5 * (400/300) = 2.0, so the card is 400 by
        // 200dp. A compact 360 by 640dp portrait slot gives 1f, a 360dp square. The unbounded
        // check also avoids dividing by an infinite maxHeight, which would give a ratio of zero.
        val aspectRatio = if ((maxWidth.isCompactWidth() && maxHeight > maxWidth) || !hasBoundedSize) {
            1f
        } else {
            1.5f * (maxWidth / maxHeight)
        }

        val title = element.title
        val subtitle = element.subtitle
        // The drill-down affordance shows only when the element allows it and this is not already
        // the drill-down view.
        val showDrillDownIcon = !isDrillDown && element.isDrillDownEnabled

        ChartPageElementContent(
            title = title,
            subTitle = subtitle,
            isDrillDown = isDrillDown,
            isDrillDownEnabled = showDrillDownIcon,
            state = uiState,
            modifier = Modifier
                .sentryTag("ChartPageElement")
                .fillMaxWidth()
                .aspectRatio(ratio = aspectRatio),
            onDrillDownClick = remember(
                interfaceNavigationCallbacks,
                basicPageConfig,
                element,
                scopedQuerySources,
                querySourcesByLevel
            ) {
                {
                    // Because the lambda is remembered against its captured values, a new lambda
                    // is made only when one of them changes. The element's id is passed as its
                    // string value along with both sets of query sources.
                    interfaceNavigationCallbacks.navigateToDrillDownPage(
                        basicPageConfig,
                        element.id.stringValue,
                        scopedQuerySources,
                        querySourcesByLevel
                    )
                }
            }
        )
    }
}

/**
 * A stateless layout that depends only on its parameters, which is what lets the previews below
 * use it without a view model. isDrillDownEnabled becomes the header's expanded flag, and the
 * header's clicks go to onDrillDownClick.
 */
@Composable
internal fun ChartPageElementContent(
    title: String?,
    subTitle: String?,
    isDrillDown: Boolean,
    isDrillDownEnabled: Boolean,
    state: ChartPageElementUiState,
    modifier: Modifier = Modifier,
    onDrillDownClick: () -> Unit = {},
) {

    ChartContainerSurface(
        modifier = Modifier
            .sentryTag("ChartPageElementContent")
            .then(modifier)
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is skipped entirely in drill-down mode, so the chart area starts at the
            // top of the card.
            if (!isDrillDown) {
                DashboardElementHeader(
                    title = title,
                    subtitle = subTitle,
                    expanded = isDrillDownEnabled,
                    onClick = onDrillDownClick,
                    modifier = Modifier
                        .sentryTag("ChartPageElementContent")
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.large, vertical = Spacing.medium)
                )
            }

            // Deleted and Unsupported are drawn outside AnimatedContent. Moving into or out of
            // these states is therefore not cross-faded, and they take their own height rather
            // than the weighted slot.
            when (state) {
                is ChartPageElementUiState.Error.Deleted ->
                    FieldDeletedRow(
                        modifier = Modifier
                            .sentryTag("ChartPageElementContent")
                            .fillMaxWidth(),
                    )

                is ChartPageElementUiState.Error.Unsupported ->
                    NotSupportedLayoutNode(
                        nodeShortName = stringResource(id = R.string.interface_element_chart_name),
                        modifier = Modifier
                            .sentryTag("ChartPageElementContent")
                            .fillMaxWidth(),
                    )

                else -> {
                    // weight(1f) gives the animated area whatever height the Column has left after
                    // the header. AnimatedContent cross-fades whenever targetState changes, and
                    // each outgoing state keeps being drawn by AnimatedChartContent while it fades
                    // out.
                    AnimatedContent(
                        targetState = state,
                        modifier = Modifier
                            .sentryTag("ChartPageElementContent")
                            .weight(1f),
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "ChartState",
                    ) { targetState ->
                        AnimatedChartContent(
                            state = targetState,
                            modifier = Modifier
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun AnimatedChartContent(
    state: ChartPageElementUiState,
    modifier: Modifier,
) {
    // Every state that AnimatedContent can pass in is branched on here, including the two that
    // ChartPageElementContent already handles outside the animation. Each drawn branch puts its
    // Sentry tag first and the caller's modifier after it.
    when (state) {
        is ChartPageElementUiState.Error.QueryError -> ChartQueryErrorState(
            modifier = Modifier
                .sentryTag("AnimatedChartContent")
                .then(modifier),
            e = state
        )

        ChartPageElementUiState.Error.Unsupported,
        ChartPageElementUiState.Error.Deleted -> {
            // Rendered by ChartPageElementContent; nothing to render here.
        }

        // While loading, the chart slot shows a large loading indicator in place of the chart.
        ChartPageElementUiState.Loading -> DefaultLoadingBox(
            modifier = Modifier
                .sentryTag("AnimatedChartContent")
                .then(modifier),
            loadingIconSize = IconSizes.large,
        )

        is ChartPageElementUiState.Success -> ChartQuerySuccessState(
            modifier = Modifier
                .sentryTag("AnimatedChartContent")
                .then(modifier),
            success = state
        )
    }
}

@Composable
private fun ChartQuerySuccessState(
    modifier: Modifier,
    success: ChartPageElementUiState.Success,
) {
    // The args carried by the success state are the only input the chart gets here. How they are
    // laid out is left to VegaChart within the modifier it is given.
    VegaChart(
        args = success.args,
        modifier = Modifier
            .sentryTag("ChartQuerySuccessState")
            .then(modifier)
    )
}

@Composable
private fun ChartQueryErrorState(
    modifier: Modifier,
    e: ChartPageElementUiState.Error.QueryError
) {
    // reason is a DisplayableStringResource, and toStringValue turns it into display text during
    // composition. In the preview it is a plain string, and it is shown centred in the theme's
    // default text style.
    Text(
        text = e.reason.toStringValue(),
        modifier = Modifier
            .sentryTag("ChartQueryErrorState")
            .then(modifier),
        textAlign = TextAlign.Center,
        style = AirtableTheme.typography.text.defaultNormal
    )
}


/**
 * The shared card frame: large rounded corners, the default background colour and a 1dp
 * default-coloured border. The caller's modifier is applied after the Sentry tag, so the size
 * given by ChartPageElement reaches the Surface.
 */
@Composable
private fun ChartContainerSurface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = Modifier
            .sentryTag("ChartContainerSurface")
            .then(modifier),
        shape = RoundedCornerShape(CornerRadii.large),
        color = AirtableTheme.colors.background.default,
        border = BorderStroke(1.dp, AirtableTheme.colors.border.default),
    ) {
        content()
    }
}

/**
 * This preview shows the header, with its drill-down affordance enabled, above a query-error
 * message, at a fixed 320dp width and with no aspect ratio applied.
 */
@Preview
@Composable
private fun PreviewChartQueryErrorState() {
    AirtableTheme {
        ChartPageElementContent(
            title = "Chart",
            subTitle = "chart Test",
            isDrillDown = false,
            isDrillDownEnabled = true,
            state = ChartPageElementUiState.Error.QueryError(
                DisplayableStringResource.WithPlainString("Simulated preview error")
            ),
            modifier = Modifier
                .width(320.dp),
        )
    }
}


/**
 * Same card as the error preview, but in the Loading state, so the weighted area shows the loading
 * indicator under the header.
 */
@Preview
@Composable
private fun PreviewChartLoadingState() {
    AirtableTheme {
        ChartPageElementContent(
            title = "Chart",
            subTitle = "chart Test",
            isDrillDown = false,
            isDrillDownEnabled = true,
            state = ChartPageElementUiState.Loading,
            modifier = Modifier
                .width(320.dp),
        )
    }
}
