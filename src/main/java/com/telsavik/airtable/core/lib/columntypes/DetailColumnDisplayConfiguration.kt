/*
 * Holds what the detail view needs to show one column: its name, id, header message and how far
 * the user may edit it. The header message is computed once at construction, while the edit level
 * is recomputed on every read from three private inputs.
 */
package com.telsavik.airtable.core.lib.columntypes

import androidx.annotation.StringRes

import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.utils.lockMessageRes
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DisplayTypeManager

public data class DetailColumnDisplayConfiguration(
  public val applicationId: ApplicationId,
  public val column: Column,
  private val canUserEditColumn: Boolean,
  private val shouldShowLockState: Boolean,
  public val isPrimaryColumn: Boolean,
  public val columnTypeProvider: BaseColumnTypeProvider,
  @param:StringRes private val externallySyncedEditErrorStringRes: Int?,
  public val isExternallySynced: Boolean,
) {
  public val columnName: String = column.name.orEmpty()
  public val columnId: ColumnId = column.id.assertModelIdType<ColumnId>()
  public val detailViewColumnHeaderMessage: AndroidStringResource? =
    column.getDetailViewColumnHeaderMessageRes(
      externallySyncedEditErrorStringRes = externallySyncedEditErrorStringRes,
    )

  public val fieldEditLevel: FieldEditLevel
    get() = when {
      // Checked first, so a shown lock gives LOCKED even when the user could edit. A sync error
      // string then forces NON_EDITABLE; for example, an editable user with an error string gets
      // NON_EDITABLE.
      shouldShowLockState -> FieldEditLevel.LOCKED
      canUserEditColumn && externallySyncedEditErrorStringRes == null -> FieldEditLevel.EDITABLE
      else -> FieldEditLevel.NON_EDITABLE
    }
}

internal fun Column?.getDetailViewColumnHeaderMessageRes(
  @StringRes externallySyncedEditErrorStringRes: Int?,
): AndroidStringResource? {
  // The first matching branch wins, so a locked formula column shows the lock message, and the
  // sync error only shows when no earlier case applies.
  return when {
    this == null -> {
      null
    }
    displayType == null -> {
      AndroidStringResource(R.string.column_not_Supported_in_app_version_message)
    }
    lock != null -> {
      AndroidStringResource(lockMessageRes)
    }
    // The formula tooltip names the column's display type and falls back to the generic formula
    // name when that type has no name resource.
    isFormulaic -> {
      AndroidStringResource(
        R.string.record_detail_formula_type_tooltip_message,
        AndroidStringResource(
          DisplayTypeManager.getDisplayNameResId(displayType)
            ?: com.telsavik.airtable.model.lib.R.string.formula_display_name
        ),
      )
    }
    externallySyncedEditErrorStringRes != null -> {
      AndroidStringResource(externallySyncedEditErrorStringRes)
    }
    else -> {
      null
    }
  }
}
