/*
 * Groups dashboard elements into typed sections: Numbers holds only big numbers, Charts only
 * charts, and Visualizations any page element. Because the interface is sealed, a when over its
 * three kinds can be exhaustive.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.model.lib.interfaces.PageElement

sealed interface DashboardSection<CHILD_ELEMENT : PageElement> {
    val childElements: List<CHILD_ELEMENT>

    data class Numbers(
        override val childElements: List<PageElement.BigNumber>,
    ) : DashboardSection<PageElement.BigNumber>

    data class Charts(
        override val childElements: List<PageElement.Chart>,
    ) : DashboardSection<PageElement.Chart>

    data class Visualizations(
        override val childElements: List<PageElement>,
    ) : DashboardSection<PageElement>
}
