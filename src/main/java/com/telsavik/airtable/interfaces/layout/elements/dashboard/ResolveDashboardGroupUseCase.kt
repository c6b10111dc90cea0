/*
 * Builds a DashboardPageElementGroup for one dashboard from a page layout. The use case copies the
 * dashboard's query settings into QueryContainerSources and calls three top-level resolvers, one
 * each for number, chart and visualization sections. Each resolver walks the same two levels.
 * First it finds section slot elements under the dashboard, looks them up in layoutNodesById and
 * keeps the supported sections. Then it scans each section's grid rows for child nodes of the
 * wanted type. Lookups that miss, nodes of the wrong type and nodes that fail the support check
 * are dropped silently rather than raising errors.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.getAllSlotElementsInSlot
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.getSectionGridRowSlotElementChildren
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.isPageLayoutElementSupportedInSlotType
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.PageLayoutSlotType
import com.telsavik.http.models.common.valueOrNull

import dagger.Reusable

import javax.inject.Inject

@Reusable
class ResolveDashboardGroupUseCase @Inject constructor() {
    /**
     * Sections keep the order in which getAllSlotElementsInSlot returns them. A dashboard with no
     * section slots of one kind gets an empty list for that kind. Search text is always null here,
     * so only the dashboard's output id, source, filters and sorts are carried over.
     */
    operator fun invoke(
        pageLayout: PageLayout,
        dashboard: PageElement.Dashboard,
    ): DashboardPageElementGroup {

        // The three resolvers take the same inputs and none uses another's result.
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

/**
 * Flattens sections into one list of their children in section order. For example, [Numbers([A,
 * B]), Numbers([C])] gives [A, B, C], and an empty list gives an empty list.
 */
internal fun <CHILD_ELEMENT : PageElement> List<DashboardSection<CHILD_ELEMENT>>.getAllChildElements(): List<CHILD_ELEMENT> =
    flatMap { it.childElements }

/**
 * Each returned Numbers wraps one kept section. A section whose rows hold no matching big numbers
 * still yields a Numbers with an empty list, because the outer step uses map, not mapNotNull.
 */
internal fun resolveNumbersSections(
    dashboard: PageElement.Dashboard,
    pageLayout: PageLayout
): List<DashboardSection.Numbers> {
    val numbersSectionSlotElements = pageLayout.getAllSlotElementsInSlot(
        parentElementId = dashboard.id,
        slotType = PageLayoutSlotType.NUMBERS_SECTION
    )
    // A slot element is dropped if its elementId has no node, if the node is not a Section, or if
    // the section is not supported in NUMBERS_SECTION.
    val numbersSections =
        numbersSectionSlotElements.mapNotNull { slotElement ->
            (pageLayout.layoutNodesById[LayoutNodeId.PageElementId(slotElement.elementId.stringValue)] as? PageElement.Section)
                ?.takeIf {
                    isPageLayoutElementSupportedInSlotType(it,
                        slotType = PageLayoutSlotType.NUMBERS_SECTION
                    )
                }
        }
    // Grid rows are found by the section's id, and each row's children are looked up by the row
    // slot element's own id.
    return numbersSections.map { section ->
        val sectionGridRowChildSlotElements = pageLayout.getSectionGridRowSlotElementChildren(
            parentElementId = section.id
        )
        // flatMap merges all rows into one list. For example, rows holding [A, B] and [C] give
        // Numbers([A, B, C]), so row boundaries are not kept.
        val numbers = sectionGridRowChildSlotElements
            .flatMap { gridRowSlotElement ->
                pageLayout.getAllSlotElementsInSlot(
                    parentElementId = gridRowSlotElement.id,
                    slotType = PageLayoutSlotType.SECTION_GRID_ROW_CHILDREN
                ).mapNotNull { slotElement ->
                    (pageLayout.layoutNodesById[LayoutNodeId.PageElementId(slotElement.elementId.stringValue)] as? PageElement.BigNumber)
                        ?.takeIf {
                            isPageLayoutElementSupportedInSlotType(it,
                                slotType = PageLayoutSlotType.SECTION_GRID_ROW_CHILDREN
                            )
                        }
                }
            }
        DashboardSection.Numbers(numbers)
    }
}

/**
 * This follows the same walk as resolveNumbersSections. The sections come from CHARTS_SECTION
 * slots, and only Chart nodes that are supported in SECTION_GRID_ROW_CHILDREN are kept from the
 * rows.
 */
internal fun resolveChartsSections(
    dashboard: PageElement.Dashboard,
    pageLayout: PageLayout
): List<DashboardSection.Charts> {
    val numbersSectionSlotElements = pageLayout.getAllSlotElementsInSlot(
        parentElementId = dashboard.id,
        slotType = PageLayoutSlotType.CHARTS_SECTION
    )
    val numbersSections =
        numbersSectionSlotElements.mapNotNull { slotElement ->
            (pageLayout.layoutNodesById[LayoutNodeId.PageElementId(slotElement.elementId.stringValue)] as? PageElement.Section)
                ?.takeIf {
                    isPageLayoutElementSupportedInSlotType(it,
                        slotType = PageLayoutSlotType.CHARTS_SECTION
                    )
                }
        }
    return numbersSections.map { section ->
        val sectionGridRowSlotElementChildren = pageLayout.getSectionGridRowSlotElementChildren(
            parentElementId = section.id
        )
        val charts = sectionGridRowSlotElementChildren
            .flatMap { gridRowSlotElement ->
                pageLayout.getAllSlotElementsInSlot(
                    parentElementId = gridRowSlotElement.id,
                    slotType = PageLayoutSlotType.SECTION_GRID_ROW_CHILDREN
                ).mapNotNull { slotElement ->
                    (pageLayout.layoutNodesById[LayoutNodeId.PageElementId(slotElement.elementId.stringValue)] as? PageElement.Chart)
                        ?.takeIf {
                            isPageLayoutElementSupportedInSlotType(it,
                                slotType =
                                    PageLayoutSlotType.SECTION_GRID_ROW_CHILDREN
                            )
                        }
                }
            }
        // An empty charts list still produces a Charts section, so the number of sections matches
        // the number of kept sections.
        DashboardSection.Charts(charts)
    }
}

/**
 * This follows the same walk with VISUALIZATIONS_SECTION slots, but the row children are not
 * limited to one element type.
 */
internal fun resolveVisualizationSections(
    dashboard: PageElement.Dashboard,
    pageLayout: PageLayout
): List<DashboardSection.Visualizations> {
    val visualizationSectionSlotElements = pageLayout.getAllSlotElementsInSlot(
        parentElementId = dashboard.id,
        slotType = PageLayoutSlotType.VISUALIZATIONS_SECTION
    )
    val visualizationSections =
        visualizationSectionSlotElements.mapNotNull { slotElement ->
            (pageLayout.layoutNodesById[LayoutNodeId.PageElementId(slotElement.elementId.stringValue)] as? PageElement.Section)
                ?.takeIf {
                    isPageLayoutElementSupportedInSlotType(it,
                        slotType = PageLayoutSlotType.VISUALIZATIONS_SECTION
                    )
                }
        }
    return visualizationSections.map { section ->
        val sectionGridRowSlotElementChildren = pageLayout.getSectionGridRowSlotElementChildren(
            parentElementId = section.id
        )
        // Children are cast only to PageElement, so any page element node in a row is kept as long
        // as it passes the SECTION_GRID_ROW_CHILDREN support check. A mix such as a chart and a
        // big number lands in one Visualizations section.
        val charts = sectionGridRowSlotElementChildren
            .flatMap { gridRowSlotElement ->
                pageLayout.getAllSlotElementsInSlot(
                    parentElementId = gridRowSlotElement.id,
                    slotType = PageLayoutSlotType.SECTION_GRID_ROW_CHILDREN
                ).mapNotNull { slotElement ->
                    (pageLayout.layoutNodesById[LayoutNodeId.PageElementId(slotElement.elementId.stringValue)] as? PageElement)
                        ?.takeIf {
                            isPageLayoutElementSupportedInSlotType(it,
                                slotType =
                                    PageLayoutSlotType.SECTION_GRID_ROW_CHILDREN
                            )
                        }
                }
            }
        DashboardSection.Visualizations(charts)
    }
}
