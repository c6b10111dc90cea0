/*
 * Identifies a cell by column and row, with the arguments for opening its bottom-sheet editor.
 */
package provider.base

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId

data class BottomSheetDisplayInfo(
    val columnId: ColumnId,
    val rowId: RowId,
    val args: CellEditorBottomSheetArguments
)
