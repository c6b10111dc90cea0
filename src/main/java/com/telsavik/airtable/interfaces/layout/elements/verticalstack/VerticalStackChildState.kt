/*
 * Models what a vertical stack can show for one child: an ordered list of overview sections, a
 * dashboard tied to its query container state, or a deleted placeholder. Because the interface is
 * sealed, a when over these three cases can be exhaustive.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.interfaces.layout.elements.dashboard.DashboardPageElementGroup
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.QueryContainerState
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources

sealed interface VerticalStackChildState {
    data class Overview(
        val sections: List<OverviewSection>
    ) : VerticalStackChildState {

        data class OverviewSection(
            val element: PageElement,
            val isFirstSidebarSection: Boolean = false,
            val isSidebarSection: Boolean,
            val sectionIndex: Int,
        )
    }

    /**
     * The constructor is internal, so only code in the same module can build a Dashboard.
     */
    data class Dashboard internal constructor(
        internal val queryContainerState: QueryContainerState,
        val dashboardPageElementGroup: DashboardPageElementGroup
    ) : VerticalStackChildState {

        /**
         * Must be read during composition. The map is keyed by output id. If both sources share
         * one id, mapOf keeps the later pair, so the map holds only querySources.
         */
        val queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>
            @Composable get() {
                val querySources = dashboardPageElementGroup.querySources
                val queryContainerSources = queryContainerState.queryContainerSources
                // The map is rebuilt only when either source changes by equality; otherwise the
                // cached map is returned.
                return remember(queryContainerSources, querySources) {
                    mapOf(
                        queryContainerSources.outputId to queryContainerSources,
                        querySources.outputId to querySources,
                    )
                }
            }
    }

    data object Deleted: VerticalStackChildState
}
