/*
 * Adds the sections of an overview vertical stack to a lazy list, one item per section, and
 * renders each section's element through LayoutNode. Sidebar sections get a subtler background.
 * Each item passes a display context and its own index down through composition locals, so the
 * nested node knows where it is drawn. Every item except the first sidebar section starts with a
 * divider, and the last item ends with a trailing spacer.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.layout.LayoutNode
import com.telsavik.airtable.interfaces.layout.LayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.LocalLayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.elements.verticalstack.VerticalStackChildState

// Index of the overview section being composed, -1 outside of any section
internal val LocalOverviewBookmarkSectionIndex: ProvidableCompositionLocal<Int> = compositionLocalOf { -1 }

internal fun LazyListScope.overviewSection(childState: VerticalStackChildState.Overview) {
    // The lazy item index equals the section's position in childState.sections, and the same value
    // is provided as LocalOverviewBookmarkSectionIndex.
    items(childState.sections.size) { index ->
        val section = childState.sections[index]

        // The background is applied before the padding, so for sidebar sections the tint also
        // covers the padding band around the divider.
        val padded = if (section.isSidebarSection) {
            Modifier
                .background(AirtableTheme.colors.background.subtler)
                .padding(Spacing.xlarge)
        } else {
            Modifier.padding(Spacing.xlarge)
        }

        // The first sidebar section gets a tinted spacer in place of a divider, so the sidebar
        // band opens with a gap. The top padding comes before the background, so that padding
        // stays untinted.
        if (section.isFirstSidebarSection) {
            // Spacer above the first sidebar section
            Spacer(
                modifier = Modifier
                    .padding(top = Spacing.xlarge)
                    .height(Spacing.xlarge)
                    .fillMaxWidth()
                    .background(AirtableTheme.colors.background.subtler)
            )
        } else {
            // DIVIDER
            if (index < childState.sections.size) {
                HorizontalDivider(
                    color = AirtableTheme.colors.border.default,
                    modifier = padded
                )
            }
        }
        // Sidebar sections get the sidebar display context and all other sections get the default
        // one. The index lets the nested node know which section it belongs to.
        CompositionLocalProvider(
            LocalLayoutNodeDisplayContext provides if(section.isSidebarSection) {
                LayoutNodeDisplayContext.OverviewDisplayContext.OverviewSidebarDisplayContent
            } else {
                LayoutNodeDisplayContext.OverviewDisplayContext.OverviewSidebarDefaultDisplayContent
            },
            LocalOverviewBookmarkSectionIndex provides index
        ) {
            LayoutNode(
                layoutNodeId = childState.sections[index].element.id
            )
        }

        // Only the last item gets this spacer, for example index 2 when there are 3 sections. It
        // is tinted when that section is a sidebar section, so the band runs to the end of the
        // list.
        if (index == childState.sections.size - 1) {
            // Trailing spacer after the last section
            Spacer(
                modifier = Modifier
                    .height(Spacing.xlarge)
                    .fillParentMaxWidth()
                    .background(
                        if (section.isSidebarSection) AirtableTheme.colors.background.subtler else AirtableTheme.colors.transparent
                    )
            )
        }
    }
}
