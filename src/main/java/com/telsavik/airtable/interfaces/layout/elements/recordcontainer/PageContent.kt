/*
 * Models a page as either loaded content or an unsupported state.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.interfaces.screens.rowactivity.InterfaceRowActivityNavArgs
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Represents the state of page content.
 */
internal sealed interface PageContent {
    data class Loaded(
        val title: PageElement.CellEditor,
        val containerCallToActions: List<PageElement.Button>,
        val sections: List<RecordContainerSection>,
        val rowActivityScreenNavArgs: InterfaceRowActivityNavArgs?,
    ) : PageContent

    /**
     * As a data object with no fields, every NotSupported reference is the same instance.
     */
    data object NotSupported : PageContent
}
