package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.http.models.common.valueOrNull

import dagger.Reusable

import javax.inject.Inject

/**
 * Holds no state, so Dagger may reuse one instance across injections.
 */
@Reusable
class ResolveDashboardGroupUseCase @Inject constructor() {
    operator fun invoke(
        pageLayout: PageLayout,
        dashboard: PageElement.Dashboard,
    ): DashboardPageElementGroup {

        // Each section is resolved independently from the same dashboard and layout; their order
        // here does not matter.
        val numbers = resolveNumbersSections(dashboard, pageLayout)
        val charts = resolveChartsSections(dashboard, pageLayout)
        val visualizations = resolveVisualizationSections(dashboard, pageLayout)

        return DashboardPageElementGroup(
            querySources = QueryContainerSources(
                outputId = dashboard.outputs.query.id,
                querySource = dashboard.query.source,
                filtersSpec = dashboard.query.filters.valueOrNull(),
                sortSpecs = dashboard.query.sorts.valueOrNull(),
                searchText = null,
            ),
            numbersSections = numbers,
            chartsSections = charts,
            visualizationsSections = visualizations,
        )
    }
}
