/*
 * Groups an application id, page id and row id with an optional row sequence key, which defaults
 * to null, into one value for record-detail navigation.
 */
package com.telsavik.airtable.interfaces.layout.elements.shared

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey

data class RecordDetailNavArgs(
    val applicationId: ApplicationId,
    val pageId: PageId,
    val rowId: RowId,
    val rowSequenceKey: RowSequenceKey? = null,
)
