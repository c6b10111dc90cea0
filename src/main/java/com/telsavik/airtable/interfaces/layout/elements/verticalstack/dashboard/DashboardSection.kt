/*
 * These LazyListScope extensions add the dashboard's big numbers, visualizations and charts to a
 * lazy list. numbersSection picks the number layout by width: one item per number on compact
 * widths, otherwise rows of up to four numbers. Every element is rendered inside a
 * CompositionLocalProvider that hands it the query container source maps, then inside a
 * KeyedViewModelScope keyed by the element id, so each element gets its own view model scope. Each
 * list item ends with a Spacing.medium spacer.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.isCompactWidth
import com.telsavik.airtable.composescope.ViewModelScopeOwner
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.interfaces.layout.LayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.LocalLayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.elements.PageElementLayoutNode
import com.telsavik.airtable.interfaces.layout.elements.dashboard.BigNumberPageElement
import com.telsavik.airtable.interfaces.layout.elements.dashboard.ChartPageElement
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.embeddedContainer
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level

import io.sentry.compose.SentryModifier.sentryTag

import kotlin.math.roundToInt

/**
 * Upper bound on numbers per row, however wide the screen is.
 */
private const val MaxNumOfBigNumbersInRow = 4
/**
 * Target width of one number when working out the column count; rounding means a number can end up
 * narrower or wider than this.
 */
private val BigNumberMinSizeInLargeScreen = 300.dp

/**
 * Entry point for the numbers block; maxWidth is the width available to the list and selects the
 * layout.
 */
internal fun LazyListScope.numbersSection(
    maxWidth: Dp,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    numbersElements: List<PageElement.BigNumber>,
    viewModelScopeOwner: ViewModelScopeOwner,
) {
    if (maxWidth.isCompactWidth()) {
        numbersSectionCompact(
            numbersElements = numbersElements,
            queryContainerSourcesById = queryContainerSourcesById,
            viewModelScopeOwner = viewModelScopeOwner,
        )
        // Returning here keeps a compact layout from also getting the row layout below.
        return
    }

    // Medium, Expanded
    numbersSectionMediumAndExpand(
        maxWidth = maxWidth,
        numbersElements = numbersElements,
        queryContainerSourcesById = queryContainerSourcesById,
        viewModelScopeOwner = viewModelScopeOwner,
    )
}

/**
 * Lays numbers out in rows of equal-width cells, one lazy item per row rather than per number.
 */
internal fun LazyListScope.numbersSectionMediumAndExpand(
    maxWidth: Dp,
    numbersElements: List<PageElement.BigNumber>,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    viewModelScopeOwner: ViewModelScopeOwner,
) {
    // Takes off the Spacing.large horizontal padding on both sides of each row; the gaps between
    // numbers are not taken off.
    val contentWidth = (maxWidth - Spacing.large * 2)
    val bigNumberSpacing = Spacing.normal
    // Dp divided by Dp gives a plain Float, so for example 840dp / 300dp = 2.8 rounds to 3
    // columns, 1500dp gives 5 and is capped to 4, and 100dp gives 0 and is raised to 1.
    val numOfElementsInRow = ((contentWidth) / BigNumberMinSizeInLargeScreen)
        .roundToInt()
        .coerceIn(minimumValue = 1, maximumValue = MaxNumOfBigNumbersInRow)
    // The last chunk may hold fewer numbers than numOfElementsInRow; an empty list gives no rows
    // at all.
    val chunkedNumbersElements = numbersElements.chunked(numOfElementsInRow)
    // Rows have no key, so a row is identified by its index and its contents shift if numbers are
    // added or removed.
    items(
        count = chunkedNumbersElements.size,
        contentType = {
            null
        },
    ) { rowIndex ->
        val chunk = chunkedNumbersElements[rowIndex]
        // IntrinsicSize.Min height together with fillMaxHeight on each number makes all numbers in
        // a row as tall as the tallest one.
        Row(
            modifier = Modifier
                .sentryTag("<anonymous>")
                .fillMaxWidth()
                .padding(horizontal = Spacing.large, vertical = Spacing.small).height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(bigNumberSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            for (numberElement in chunk) {
                // The id-keyed source map is provided to each number separately so
                // BigNumberPageElement can look up its query sources.
                CompositionLocalProvider(LocalQueryContainerSources provides queryContainerSourcesById) {
                    // The element id as key gives each number its own view model scope, kept apart
                    // from the other numbers in the row.
                    viewModelScopeOwner.KeyedViewModelScope(numberElement.id.toString()) {
                        BigNumberPageElement(
                            element = numberElement,
                            modifier = Modifier
                                .sentryTag("<anonymous>")
                                .weight(1f)
                                .fillMaxHeight(),
                        )
                    }
                }
            }
            // Fill the unused slots of a short row so its numbers keep the same width as in full rows
            repeat(numOfElementsInRow - chunk.size) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // Gap below each row, inside the same lazy item.
        Spacer(modifier = Modifier.sentryTag("<anonymous>").height(Spacing.medium))
    }
}

/**
 * Stacks numbers vertically at full width, one lazy item each, keyed by element id so an item
 * keeps its state when the list changes; ids must be unique, as lazy list keys must be.
 */
internal fun LazyListScope.numbersSectionCompact(
    numbersElements: List<PageElement.BigNumber>,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    viewModelScopeOwner: ViewModelScopeOwner,
) {
    items(
        numbersElements.size,
        key = {
            numbersElements[it].id
        },
        contentType = {
            null
        },
    ) {
        val numberElement = numbersElements[it]
        CompositionLocalProvider(LocalQueryContainerSources provides queryContainerSourcesById) {
            viewModelScopeOwner.KeyedViewModelScope(numberElement.id.toString()) {
                BigNumberPageElement(
                    element = numberElement,
                    modifier = Modifier
                        .sentryTag("<anonymous>")
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.large),
                )
                // Here the gap sits inside the view model scope, unlike in the other sections.
                Spacer(modifier = Modifier.sentryTag("<anonymous>").height(Spacing.medium))
            }
        }
    }
}

/**
 * Renders generic page elements through PageElementLayoutNode, one lazy item each, with both the
 * id-keyed and level-keyed source maps available.
 */
internal fun LazyListScope.visualizationsSection(
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    visualizationElements: List<PageElement>,
    viewModelScopeOwner: ViewModelScopeOwner,
) {
    items(
        count = visualizationElements.size,
        contentType = {
            null
        },
    ) { index ->
        val elem = visualizationElements[index]
        // The embedded-in-scrollable display context tells the nested layout node that it sits
        // inside this scrolling list.
        CompositionLocalProvider(
            LocalLayoutNodeDisplayContext provides LayoutNodeDisplayContext.EmbeddedInScrollableDisplayContext,
            LocalQueryContainerSources provides queryContainerSourcesById,
            LocalQueryContainerByLevel provides queryContainerSourcesByLevel,
        ) {
            viewModelScopeOwner.KeyedViewModelScope(elem.id.toString()) {
                // The Surface carries the side padding, so the embedded container inside it fills
                // the width left over.
                Surface(
                    modifier = Modifier
                        .sentryTag("<anonymous>")
                        .padding(horizontal = Spacing.large),
                ) {
                    PageElementLayoutNode(
                        node = elem,
                        modifier = Modifier
                            .sentryTag("<anonymous>")
                            .fillMaxWidth()
                            .embeddedContainer(),
                    )
                }
            }

            Spacer(modifier = Modifier.sentryTag("<anonymous>").height(Spacing.medium))
        }
    }
}

/**
 * Renders each chart as one lazy item; maxWidth and maxHeight bound the chart's size through
 * sizeIn.
 */
internal fun LazyListScope.chartsSection(
    maxWidth: Dp,
    maxHeight: Dp,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    chartsElements: List<PageElement.Chart>,
    viewModelScopeOwner: ViewModelScopeOwner,
) {
    items(
        count = chartsElements.size,
        contentType = {
            null
        },
    ) { index ->
        val chartElement = chartsElements[index]
        // Unlike visualizations, no display context is provided here, so charts see whatever
        // LocalLayoutNodeDisplayContext is already in effect.
        CompositionLocalProvider(
            LocalQueryContainerSources provides queryContainerSourcesById,
            LocalQueryContainerByLevel provides queryContainerSourcesByLevel,
        ) {
            viewModelScopeOwner.KeyedViewModelScope(chartElement.id.toString()) {
                ChartPageElement(
                    element = chartElement,
                    modifier = Modifier
                        .sentryTag("<anonymous>")
                        .fillMaxWidth()
                        .sizeIn(
                            maxWidth = maxWidth,
                            maxHeight = maxHeight,
                        ).padding(horizontal = Spacing.large),
                )
            }
        }

        // Gap after each chart, placed outside the providers and the view model scope.
        Spacer(modifier = Modifier.sentryTag("<anonymous>").height(Spacing.medium))
    }
}
