/*
 * Renders the loaded body of a query container inside a full-size, padded column on the theme
 * background. A deleted table replaces everything with a single notice row. A table whose view has
 * no supported visualization gets a fallback view. Otherwise the controls stack top to bottom: the
 * optional inline description, the animated search bar, the dropdown bar and the saved-filter tab
 * bar, followed by the scoped content. All of these read the same `state` snapshot and push
 * changes through the delegates passed to the constructor.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterUpdateDelegate
import com.telsavik.airtable.interfaces.lib.compose.ui.TableDeletedRow
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlUpdateDelegate
import com.telsavik.http.models.interfaces.ApiPageElementDescriptionDisplayType

/** Body of the loaded state of [DefaultLoadedContent]. */
internal class DefaultLoadedContentSlot(
    private val contentPadding: PaddingValues,
    private val state: QueryContainerState,
    private val modifier: Modifier,
    private val presetFiltersCallback: PresetFilterUpdateDelegate,
    private val updates: QueryContainerUpdatesDelegate,
    private val endUserControlCallbacks: EndUserControlUpdateDelegate,
) {
    /**
     * Draws the whole slot from the constructor values, so a caller gets a fresh layout by
     * building a new instance with new state.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .background(AirtableTheme.colors.background.default)
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The deleted-table check comes first, so a deleted table shows only the notice, even
            // when its view has a supported visualization.
            val tableDeleted = state.isTableDeleted
            if (tableDeleted) {
                TableDeletedRow(
                    Modifier
                        .padding(Spacing.large),
                )
            } else {
                // Every control below needs a renderable visualization, so none of them appear
                // when this is false.
                if (state.viewSwitcherState.hasSupportedVisualization) {
                    // Only the INLINE display type renders the description here; every other type
                    // renders nothing in this slot.
                    when (state.descriptionDisplayType) {
                        ApiPageElementDescriptionDisplayType.INLINE -> {
                            // A null description skips the divider as well, so no stray line
                            // appears above the controls.
                            state.description?.let {
                                        QueryContainerDescription(it, null)
                                HorizontalDivider()
                            }
                        }
                        else -> Unit
                    }
                    val src = state.queryContainerSources
                    // The search bar animates in and out as `searchOpened` toggles, and its
                    // content is composed only while it is visible or animating.
                    AnimatedVisibility(visible = state.searchOpened) {
                        DefaultLoadedSearchBarContent(
                            queryContainerSources = src,
                            updates = updates,
                            state = state,
                        ).Content()
                    }
                    QueryContainerDropdownBar(
                        state = state,
                        presetFiltersCallback = presetFiltersCallback,
                    )
                    // Keyed on `updates` and `state`, the callback object is rebuilt only when one
                    // of them changes, so the tab bar receives the same instance across
                    // recompositions with unchanged inputs.
                    val updateSelectedTab = remember(updates, state) {
                        DefaultLoadedQuerySliceChange(updates, state)
                    }
                    QuerySliceTabBar(
                        selectedSavedFilterSetId = state.selectedSavedFilterSetId,
                        savedFilterSets = state.savedFilterSets,
                        rowUnit = state.rowUnit,
                        onSelectedQuerySliceChanged = updateSelectedTab,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // The search-open flag and the search callbacks reach the scoped content
                    // through composition locals rather than parameters, so any nested composable
                    // can read them.
                    CompositionLocalProvider(
                        LocalSearchOpened provides state.searchOpened,
                        LocalInterfaceSearchCallbacks provides DefaultLoadedSearchCallbacks(updates, state),
                    ) {
                        DefaultLoadedScopedContent(
                            state = state,
                            endUserControlCallbacks = endUserControlCallbacks,
                        ).Content()
                    }
                } else {
                    // This is the only place the caller's `modifier` is applied; the column above
                    // builds its own.
                    NoSupportedVisualization(
                        state = state.viewSwitcherState,
                        modifier = modifier,
                    )
                }
            }
        }
    }
}
