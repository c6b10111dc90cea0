/*
 * Bundles the application, table, row and column ids that together locate exactly one cell.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId

data class CellIds(val applicationId: ApplicationId, val tableId: TableId, val rowId: RowId, val columnId: ColumnId)
