/*
 * Groups a dashboard's query sources with its sections split by kind, and derives per-kind element
 * lists from those sections once, at construction.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources

/**
 * Dashboard sections and charts data.
 *
 */
data class DashboardPageElementGroup(
	val querySources: QueryContainerSources,
	val numbersSections: List<DashboardSection.Numbers>,
	val chartsSections: List<DashboardSection.Charts>,
	val visualizationsSections: List<DashboardSection.Visualizations>
) {

	/**
	 * These body properties are computed eagerly from the section lists. As non-constructor
	 * properties, they are excluded from equals, hashCode, toString and copy.
	 */
	val numbersElements: List<PageElement.BigNumber> = numbersSections.getAllChildElements()
	val chartsElements: List<PageElement.Chart> = chartsSections.getAllChildElements()
	val visualizationsElements: List<PageElement> = visualizationsSections.getAllChildElements()
}
