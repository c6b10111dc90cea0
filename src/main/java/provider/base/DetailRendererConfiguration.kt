/*
 * Holds what a detail renderer needs for one cell: its column, ids locating it, a value-set
 * callback and lookups.
 */
package provider.base

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.isAsync
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.OnCellValueSetCallback

data class DetailRendererConfiguration(
    val column: Column,
    val callback: OnCellValueSetCallback,
    val appBlanket: AppBlanket?,
    val tableIdToRowUnit: Map<String, RowUnit>,
    val applicationId: ApplicationId,
    val tableId: TableId,
    val viewId: ViewId,
    val rowId: RowId,
    val columnId: ColumnId,
) {
    /**
     * Read from the column once at construction; body properties are left out of data-class
     * equals, hashCode and toString, but copy recomputes them.
     */
    val columnTypeOptions: ColumnTypeOptions? = column.typeOptions
    /**
     * isAsync is called on the nullable options, so it runs even when the column has none.
     */
    val isAsync: Boolean = columnTypeOptions.isAsync()
}
