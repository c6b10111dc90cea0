/*
 * Bundles the page id, application id and injected cell editor element definition, with data-class
 * equality over all three.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.celleditor

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.PageElement

data class InjectedCellEditorPageElementConfig(
    val pageId: PageId,
    val applicationId: ApplicationId,
    val element: PageElement.InjectedCellEditor,
) {
}
