/*
 * Chooses whether to show a cell's content bare or inside an AsyncCellContainer that also gets the
 * async metadata, identifiers and edit level. The choice is made on each composition from the
 * interface feature flags read from composition locals and the caller's enabled flag.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.context.LocalInterfaceFeatureFlags
import com.telsavik.airtable.metrics.core.EventData.AiFieldGenerateAttemptEventData.AiFieldGenerateAttemptOrigin
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData

/**
 * Wraps [content] with advanced AI content if the advanced AI gating is on,
 * otherwise [content] is rendered directly
 */
@Composable
fun AdvancedAiFieldsGatedView(
  data: AsyncCellMetaData?,
  applicationId: ApplicationId,
  rowId: RowId,
  columnId: ColumnId,
  tableId: TableId,
  enabled: Boolean,
  fieldEditLevel: FieldEditLevel,
  content: @Composable () -> Unit,
) {
  // Both conditions must hold; a missing flags provider yields null, which fails the == true
  // check, so content renders bare.
  if (LocalInterfaceFeatureFlags.current?.isAdvancedAiFieldsEnabled == true && enabled) {
    // The second positional argument is always null here, and origin is fixed to GRID_BOTTOM_SHEET
    // whatever screen calls this.
    AsyncCellContainer(
      modifier = Modifier,
      null,
      asyncCellMetaData = data,
      applicationId = applicationId,
      columnId = columnId,
      fieldEditLevel = fieldEditLevel,
      origin = AiFieldGenerateAttemptOrigin.GRID_BOTTOM_SHEET,
      rowId = rowId,
      tableId = tableId,
      content = content,
    )
  } else {
    // On this path data, the ids and fieldEditLevel go unused.
    content()
  }
}
