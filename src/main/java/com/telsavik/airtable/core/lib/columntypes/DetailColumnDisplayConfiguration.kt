package com.telsavik.airtable.core.lib.columntypes

import androidx.annotation.StringRes

import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Column

/**
 * Display settings for one column in the record detail view, combining permission, lock and sync
 * flags into an edit level and header message.
 */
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
  /**
   * A column without a name shows as an empty string.
   */
  public val columnName: String = column.name.orEmpty()
  public val columnId: ColumnId = column.id.assertModelIdType<ColumnId>()
  /**
   * Computed once at construction, so it will not follow later changes to the column's lock or
   * type.
   */
  public val detailViewColumnHeaderMessage: AndroidStringResource? =
    column.getDetailViewColumnHeaderMessageRes(
      externallySyncedEditErrorStringRes = externallySyncedEditErrorStringRes,
    )

  /**
   * Order matters: a shown lock wins over edit rights, and an externally synced error blocks
   * editing even for users who can edit.
   */
  public val fieldEditLevel: FieldEditLevel
    get() = when {
      shouldShowLockState -> FieldEditLevel.LOCKED
      canUserEditColumn && externallySyncedEditErrorStringRes == null -> FieldEditLevel.EDITABLE
      else -> FieldEditLevel.NON_EDITABLE
    }
}
