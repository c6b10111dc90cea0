/*
 * Parameters for a foreign-key row lookup: search string and offset default to empty and zero, and
 * rowId may be null.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId

data class ForeignKeyRowsRequestObject(
    val searchString: String = "",
    val offset: Int = 0,
    val applicationId: ApplicationId,
    val tableId: TableId,
    val columnId: ColumnId,
    val rowId: RowId?,
)
