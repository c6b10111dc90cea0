/*
 * Wraps the view model's resolvePageContent as a suspend function value that takes a config, a
 * page, an optional row id and the page elements.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Resolves page content from the container config, page, row id and page elements
 */
private class RecordContainerPageElementRowViewModelPageContentFlow1(
    private val receiver: RecordContainerPageElementRowViewModel
) : suspend (RecordContainerPageElementConfig, Page, RowId?, List<PageElement>) -> PageContent? {

    override suspend operator fun invoke(
        p0: RecordContainerPageElementConfig,
        p1: Page,
        p2: RowId?,
        p3: List<PageElement>
    ): PageContent? {
        // Arguments keep their order, and a null result from the view model comes back unchanged.
        return receiver.resolvePageContent(p0, p1, p2, p3)
    }
}
