/*
 * Immutable value that bundles the application, row, page bundle and page identifiers, the cell's
 * page element id and an app bar title.
 */
package com.telsavik.airtable.interfaces.feat.richtext.editor

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * Being a data class, it gets equality, hashCode and copy from all six fields.
 */
data class StartEditRichTextOnWebViewSessionConfig(
    val applicationId: ApplicationId,
    val rowId: RowId,
    val pageBundleId: PageBundleId,
    val pageId: PageId,
    val cellElementId: LayoutNodeId.PageElementId,
    val appBarTitle: String
)
