package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId

import kotlinx.coroutines.CoroutineScope

/** A delegate used to overridable change the newTable functionality. */
interface RecordDetailViewTableChangeDelegate {
  /**
   * Mutable so the owner can supply the scope that onTableLoaded work runs in.
   */
  var scope: CoroutineScope

  /**
   * Called once the table has been loaded.
   *
   * @param applicationId The current application id.
   * @param tableId The current table id.
   * @param viewId The current view id.
   */
  fun onTableLoaded(applicationId: ApplicationId, tableId: TableId, viewId: ViewId)
}
