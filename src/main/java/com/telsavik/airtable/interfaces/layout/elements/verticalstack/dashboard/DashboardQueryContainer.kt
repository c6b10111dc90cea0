/*
 * Builds the lazy-list items for one dashboard query container inside a vertical stack, along with
 * the small composables those items draw. The extension emits items top to bottom, and the
 * numbers, charts and visualizations sections add their own items after the header parts. The
 * charts and visualizations sections each pass through a hierarchy gate that can replace them with
 * a placeholder. The preset filter bar keeps its own remembered flags for which bottom sheet is
 * open and which filter is chosen. User choices leave through the two delegates rather than
 * changing the state read here.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack.dashboard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Spacer
import io.sentry.compose.SentryModifier.sentryTag

import com.telsavik.airtable.common.ui.compose.component.richtext.RichTextComposable
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.ViewModelScopeOwner
import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.ButtonPageElementsGroup
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.QueryContainerDropdownBar
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.QueryContainerState
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.QueryContainerUpdatesDelegate
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.QuerySliceTabBar
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterUpdateDelegate
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.QueryContainerPresetFilterAllBottomSheet
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.QueryContainerPresetFilterBottomSheet
import com.telsavik.airtable.interfaces.layout.elements.verticalstack.VerticalStackChildState
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedLayoutNode
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level

/**
 * Adds the items of a dashboard query container: its section title, description, action
 * buttons, slice tabs or preset filter bar, followed by the numbers, charts and
 * visualizations sections of [childState]'s dashboard page element group.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongParameterList")
internal fun LazyListScope.dashboardQueryContainerDashboardGroup(
    update: QueryContainerUpdatesDelegate,
    maxWidth: Dp,
    maxHeight: Dp,
    appBlanket: AppBlanket?,
    childState: VerticalStackChildState.Dashboard,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    viewModelScopeOwner: ViewModelScopeOwner,
    isQueryContainerHierarchyEnabled: Boolean,
    presetFiltersCallback: PresetFilterUpdateDelegate,
) {
    // Later lines reach the same object through the full childState.queryContainerState path.
    val state = childState.queryContainerState
    // The spacer sits inside the sticky header, so the gap stays pinned together with the title
    // instead of scrolling away beneath it.
    stickyHeader {
        QueryContainerSectionTitle(title = state.labelOrTableName)
        Spacer(modifier = Modifier.sentryTag("<anonymous>").height(Spacing.medium))
    }
    // With no description, neither the description item nor its spacer is added.
    state.description?.let { description ->
        item {
            QueryContainerSectionDescription(
                document = description,
                blanket = appBlanket,
                modifier = Modifier
                    .sentryTag("<anonymous>")
                    .padding(start = Spacing.large, end = Spacing.large, bottom = Spacing.normal),
            )
            Spacer(modifier = Modifier.sentryTag("<anonymous>").height(Spacing.medium))
        }
    }
    val containerCtas = childState.queryContainerState.actionButtons
    // An empty button list adds no item, so no stray spacer appears.
    if (containerCtas.isNotEmpty()) {
        item {
            // The id is the container identifier plus a fixed suffix, so identifier "abc" gives
            // "abc-button-group".
            val buttonGroupId = "${childState.queryContainerState.identifier}-button-group"
            ButtonPageElementsGroup(
                buttonGroupId,
                containerCtas,
                Modifier
                    .sentryTag("<anonymous>")
                    .padding(horizontal = Spacing.large)
                    .fillMaxWidth(),
                false,
                true,
            )
            Spacer(modifier = Modifier.sentryTag("<anonymous>").height(Spacing.medium))
        }
    }
    when {
        // The when branches are exclusive. Slice tabs win whenever present, so preset filters are
        // not shown alongside them, and with neither present nothing is added here.
        state.hasSliceTabs -> {
            // The tab bar is a second sticky header, so once scrolled to the top it takes over the
            // pinned slot from the title.
            stickyHeader {
                QuerySliceTabBar(state = state, update = update)
                Spacer(modifier = Modifier.sentryTag("<anonymous>").height(Spacing.medium))
            }
        }

        state.presetFilters.isNotEmpty() -> {
            item {
                // This calls the private QueryContainerDropDownBar below, which owns the sheet
                // state, not the imported QueryContainerDropdownBar directly.
                QueryContainerDropDownBar(state = state, delegate = presetFiltersCallback)
                Spacer(modifier = Modifier.sentryTag("<anonymous>").height(Spacing.medium))
            }
        }
    }
    val dashboardElements = childState.dashboardPageElementGroup
    // The numbers section is added unconditionally and is never subject to the hierarchy gate.
    numbersSection(
        maxWidth = maxWidth,
        queryContainerSourcesById = queryContainerSourcesById,
        numbersElements = dashboardElements.numbersElements,
        viewModelScopeOwner = viewModelScopeOwner,
    )
    // Charts and visualizations are gated separately. When the gate blocks them, two placeholder
    // items are added, one for each section.
    hierarchyGatedDashboardElement(
        queryContainer = childState.queryContainerState.element,
        isQueryContainerHierarchyEnabled = isQueryContainerHierarchyEnabled,
    ) {
        chartsSection(
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            queryContainerSourcesById = queryContainerSourcesById,
            queryContainerSourcesByLevel = queryContainerSourcesByLevel,
            chartsElements = dashboardElements.chartsElements,
            viewModelScopeOwner = viewModelScopeOwner,
        )
    }
    hierarchyGatedDashboardElement(
        queryContainer = childState.queryContainerState.element,
        isQueryContainerHierarchyEnabled = isQueryContainerHierarchyEnabled,
    ) {
        visualizationsSection(
            queryContainerSourcesById = queryContainerSourcesById,
            queryContainerSourcesByLevel = queryContainerSourcesByLevel,
            visualizationElements = dashboardElements.visualizationsElements,
            viewModelScopeOwner = viewModelScopeOwner,
        )
    }
}

@Composable
private fun QueryContainerDropDownBar(state: QueryContainerState, delegate: PresetFilterUpdateDelegate) {
    // Each remembered state is split into a value and its setter. The values persist across
    // recompositions of this item.
    val (openPresetFilterBottomSheet, setOpenPresetSheet) = remember { mutableStateOf(false) }
    val (selectedFilterId, setSelectedFilterId) = remember { mutableStateOf<FilterId?>(null) }
    val (openPresetFilterAllBottomSheet, setOpenAllPresetSheet) = remember { mutableStateOf(false) }
    // Tapping one filter records its id and opens the single-filter sheet. The "all" action opens
    // the list sheet instead.
    QueryContainerDropdownBar(
        presetFilters = state.presetFilters,
        onFilterClick = {
            setSelectedFilterId(it.id)
            setOpenPresetSheet(true)
        },
        onAllFilterClick = { setOpenAllPresetSheet(true) },
    )
    // Choosing a filter from the all-filters sheet opens the single-filter sheet, but this
    // callback does not clear the all-filters flag itself.
    if (openPresetFilterAllBottomSheet) {
        QueryContainerPresetFilterAllBottomSheet(
            presetFilters = state.presetFilters,
            onSheetDismissed = { setOpenAllPresetSheet(false) },
            onFilterSelected = {
                setSelectedFilterId(it.id)
                setOpenPresetSheet(true)
            },
            onResetAllFiltersClicked = {
                delegate.onPresetFilterReset(
                    keys = state.keys,
                    presetFilters = state.element.presetFilters,
                )
            }
        )
    }
    if (openPresetFilterBottomSheet) {
        // The filter is looked up by the remembered id. If it is null or no longer in the list, no
        // sheet is drawn even though the open flag stays true.
        val presetFilter = state.presetFilters.firstOrNull { it.id == selectedFilterId }
        if (presetFilter != null) {
            QueryContainerPresetFilterBottomSheet(
                filter = presetFilter,
                keys = state.keys,
                tableId = state.source.tableId,
                presetFilterUpdateDelegate = delegate,
                onSheetDismissed = { setOpenPresetSheet(false) },
                apiQueryFiltersSpec = state.queryContainerSources.filtersSpec,
            )
        }
    }
}

/**
 * Adds [content] unless the container has a hierarchy and hierarchy support is disabled,
 * in which case a not-supported placeholder item is added instead.
 */
@Suppress("LongParameterList")
private fun LazyListScope.hierarchyGatedDashboardElement(
    queryContainer: PageElement.QueryContainer,
    isQueryContainerHierarchyEnabled: Boolean,
    content: () -> Unit,
) {
    // Containers without a hierarchy always get their content, whatever the flag says.
    if (queryContainer.hierarchy == null) {
        content()
        return
    }

    // A container with a hierarchy shows its content only when hierarchy support is enabled.
    if (isQueryContainerHierarchyEnabled) {
        content()
        return
    }

    // Otherwise a single full-width placeholder item for the whole container stands in for the
    // content.
    item {
        NotSupportedLayoutNode(
            node = queryContainer,
            modifier = Modifier
                .sentryTag("<anonymous>")
                .fillMaxWidth()
                .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        )
    }
}

/**
 * The title is used as a sticky header.
 */
@Composable
internal fun QueryContainerSectionTitle(title: String) {
    // The Surface paints the default background behind the text. This keeps rows scrolling under
    // the pinned title from showing through.
    Surface(color = AirtableTheme.colors.background.default) {
        Text(
            text = title,
            modifier = Modifier
                .sentryTag("QueryContainerSectionTitle")
                .then(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Spacing.large,
                            top = Spacing.xlarge,
                            end = Spacing.large,
                            bottom = Spacing.normal,

                        ),
                ),
            style = AirtableTheme.typography.header.default,
        )
    }
}

@Preview
@Composable
private fun QueryContainerSectionTitlePreview() {
    AirtableTheme {
        // The preview wraps the title in the app theme so its colors and typography resolve.
        QueryContainerSectionTitle(title = "My Awesome Table")
    }
}

@Composable
private fun QueryContainerSectionDescription(
    document: RichTextDocument,
    blanket: AppBlanket?,
    modifier: Modifier,
) {
    // Editing is disabled in effect, since onEditClick does nothing. isSingleLinePreview set to
    // false requests the whole document rather than a one-line preview.
    RichTextComposable(
        document = document,
        isSingleLinePreview = false,
        blanket = blanket,
        onEditClick = {},
        modifier = Modifier.sentryTag("QueryContainerSectionDescription").then(modifier),
    )
}

@Composable
private fun QuerySliceTabBar(state: QueryContainerState, update: QueryContainerUpdatesDelegate) {
    // This resolves to the imported tab bar, since that one takes different parameters. Picking a
    // slice sends the chosen saved filter set id together with the container keys to the update
    // delegate.
    QuerySliceTabBar(
        selectedSavedFilterSetId = state.selectedSavedFilterSetId,
        savedFilterSets = state.savedFilterSets,
        rowUnit = state.rowUnit,
        onSelectedQuerySliceChanged = { savedFilterSetId ->
            update.setQuerySlice(state.keys, savedFilterSetId)
        },
    )
}
