/*
 * Renders a vertical-stack interface page from the state of a scoped view model. The entry
 * composable registers the page config and element with that view model, collects its UI state,
 * and shows a scaffold whose title follows the loaded state. A supported loaded state is measured
 * by a constraints wrapper and then laid out as one lazy column: page metadata (cover, logo,
 * title, description) first, then one section per child state with dividers between them. An
 * unsupported state falls back to a not-supported node for the element.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.interfaces.lib.compose.ui.ItemDeletedRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.android.core.lib.ui.getLoadedStateOrNull
import com.telsavik.airtable.common.ui.compose.component.richtext.RichTextComposable
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.rememberViewModelScopeOwner
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.context.LocalInterfaceFeatureFlags
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.QueryContainerUpdatesDelegate
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterUpdateDelegate
import com.telsavik.airtable.interfaces.layout.elements.verticalstack.dashboard.dashboardQueryContainerDashboardGroup
import com.telsavik.airtable.interfaces.layout.elements.verticalstack.overview.overviewSection
import com.telsavik.airtable.interfaces.layout.elements.verticalstack.overview.pageMetaDataImageView
import com.telsavik.airtable.interfaces.lib.compose.ui.InterfaceDefaultScaffold
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedLayoutNode
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Fixed height for the cover image, which is cropped to fill the full width.
 */
private val coverImageHeight = 160.dp
private val logoImageHeight = 64.dp

@Composable
internal fun VerticalStackPageElement(
    element: PageElement.VerticalStack,
    modifier: Modifier = Modifier
) {
    // The view model comes from the enclosing scope owner, so it survives recomposition of this
    // composable.
    val viewModel = scopedViewModel<VerticalStackPageElementViewModel>()
    // Runs during composition with the current page config and element, before uiState is read
    // below.
    viewModel.Subscribe(
        basicPageConfig = InterfacePageContext.basicPageConfig,
        element = element
    )
    // Collection follows the lifecycle, so updates stop while the owner is below the started state
    // and resume afterwards.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Title shown in the scaffold; empty until the state is loaded.
    val pageTitleState = remember {
        // The derived state reads the delegated uiState, so it still tracks changes despite the
        // key-less remember. Readers recompose only when the resulting title string actually
        // changes, not on every state emission.
        derivedStateOf {
            uiState.getLoadedStateOrNull()?.pageTitle ?: ""
        }
    }
    // The scaffold is shown for every state, so loading and error content from LoadableContent sit
    // inside it with the scaffold padding applied.
    InterfaceDefaultScaffold(
        title = pageTitleState.value,
        modifier = Modifier
            .sentryTag("VerticalStackPageElement")
            .then(modifier),
        content = { scaffoldPadding ->
        LoadableContent(
            state = uiState,
            modifier = Modifier
                .sentryTag("VerticalStackPageElement")
                .fillMaxSize()
                .padding(scaffoldPadding),
            loadedContent = { loadedState ->
                if (loadedState.isSupported) {
                    // The same view model instance serves as both the query container update
                    // delegate and the preset filter callback.
                    LoadedVerticalStack(
                        loadedState,
                        viewModel,
                        viewModel,
                        Modifier
                            .sentryTag("VerticalStackPageElement")
                            .fillMaxSize())
                } else {
                    NotSupportedLayoutNode(node = element,
                        modifier = Modifier
                            .sentryTag("VerticalStackPageElement")
                            .fillMaxSize())
                }
            }
        )
    })
}

@Composable
private fun LoadedVerticalStack(
    uiState: VerticalStackPageElementUiState,
    update: QueryContainerUpdatesDelegate,
    presetFiltersCallback: PresetFilterUpdateDelegate,
    modifier: Modifier,
) {
    // Captures the available width and height here, because inside the lazy column the vertical
    // constraint is unbounded and these sizes could not be read.
    BoxWithConstraints(
        modifier = Modifier
            .sentryTag("LoadedVerticalStack")
            .then(modifier)
    ) {
        // Resolves to the overload that takes explicit sizes, since named maxWidth and maxHeight
        // arguments only match that signature.
        LoadedVerticalStack(
            uiState = uiState,
            update = update,
            presetFiltersCallback = presetFiltersCallback,
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            modifier = Modifier
                .sentryTag("LoadedVerticalStack")
                .fillMaxSize(),
        )
    }
}

@Composable
private fun LoadedVerticalStack(
    uiState: VerticalStackPageElementUiState,
    update: QueryContainerUpdatesDelegate,
    presetFiltersCallback: PresetFilterUpdateDelegate,
    maxWidth: Dp,
    maxHeight: Dp,
    modifier: Modifier,
) {
    val scopeOwner = rememberViewModelScopeOwner()
    // Looked up below by each child's position, so its order has to match
    // verticalStackChildStates.
    val queryContainerSourcesByIdInChildStates = uiState.getQueryContainerSourcesByIdInChildStates()
    val flags = LocalInterfaceFeatureFlags.current
    // Missing feature flags, when no value is provided, count as the hierarchy being disabled.
    val isQueryContainerHierarchyEnabled = flags?.isQueryContainerHierarchyEnabled == true
    LazyColumn(modifier = Modifier
        .sentryTag("LoadedVerticalStack")
        .then(modifier), content = {
        pageMetaDataView(uiState = uiState)
        uiState.verticalStackChildStates.forEachIndexed { index, childState ->
            when (childState) {
                is VerticalStackChildState.Dashboard -> {
                    // Only Dashboard children read from this lookup; other child kinds skip it.
                    val queryContainerSourcesById = queryContainerSourcesByIdInChildStates[index]
                    val queryContainerStates = childState.queryContainerState.queryContainerSourcesByLevels
                    dashboardQueryContainerDashboardGroup(
                        update = update,
                        maxWidth = maxWidth,
                        maxHeight = maxHeight,
                        appBlanket = uiState.appBlanket,
                        childState = childState,
                        queryContainerSourcesById = queryContainerSourcesById,
                        queryContainerSourcesByLevel = queryContainerStates,
                        viewModelScopeOwner = scopeOwner,
                        isQueryContainerHierarchyEnabled = isQueryContainerHierarchyEnabled,
                        presetFiltersCallback = presetFiltersCallback,
                    )
                    // Added after every dashboard group, before any divider, so a dashboard always
                    // ends with extra space.
                    item { Subheader() }

                }
                is VerticalStackChildState.Overview -> {
                    overviewSection(childState = childState)
                }
                // Deleted is matched by equality rather than a type check, so it is a single
                // shared value with no per-child data.
                VerticalStackChildState.Deleted -> item { DeletedChildView() }
            }
            // Dividers go only between children. For example, with 3 children lastIndex is 2, so
            // dividers follow indexes 0 and 1 and none follows the last. An empty list adds no
            // children and no dividers.
            if (index < uiState.verticalStackChildStates.lastIndex) {
                item { Divider() }
            }
        }
    })
}

/**
 * Emits the header items in fixed order: cover, logo, title, then description. The title and
 * description are emitted only when they have content.
 */
private fun LazyListScope.pageMetaDataView(uiState: VerticalStackPageElementUiState) {
    pageMetaDataImageView(
        imageUrl = uiState.coverUrl,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .height(coverImageHeight),
    )
    // The logo keeps its own aspect within a fixed height and is inset from the edges, unlike the
    // full-bleed cropped cover.
    pageMetaDataImageView(
        imageUrl = uiState.logoUrl,
        modifier = Modifier
            .padding(top = Spacing.xlarge)
            .padding(horizontal = Spacing.xlarge)
            .height(logoImageHeight),
    )
    // A blank title emits no item at all rather than an empty text row.
    if (uiState.pageTitle.isNotBlank()) {
        item {
            Text(
                text = uiState.pageTitle,
                style = AirtableTheme.typography.header.xxlarge,
                modifier = Modifier
                    .padding(top = Spacing.xlarge)
                    .padding(horizontal = Spacing.large)
                    .fillMaxWidth(),
            )
        }
    }
    // A null description adds nothing, while any non-null value gets its own rich text item with
    // subtle text color.
    uiState.pageDescription?.let { pageDescription ->
        item {
            RichTextComposable(
                pageDescription,
                false,
                uiState.appBlanket,
                {},
                textColor = AirtableTheme.colors.foreground.subtle,
                modifier = Modifier
                    .padding(top = Spacing.large)
                    .padding(horizontal = Spacing.xlarge)
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Space that closes a dashboard group before the divider to the next child.
 */
@Composable
private fun Subheader() {
    Spacer(modifier = Modifier.height(Spacing.large))
}

/**
 * Shown in place of a child element that was deleted.
 */
@Composable
private fun DeletedChildView() {
    ItemDeletedRow(
        text = stringResource(R.string.interface_table_deleted),
        modifier = Modifier
            .padding(horizontal = Spacing.large)
            .fillMaxWidth(),
    )
}
