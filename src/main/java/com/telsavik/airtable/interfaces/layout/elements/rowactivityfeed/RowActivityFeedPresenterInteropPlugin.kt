/*
 * Connects a row activity feed to two presenters: one for mention-capable comment input and one
 * for record comments. Attach and detach forward to both presenters, and the view type has to
 * satisfy both contracts. setScope, setCommentInfo and streamCommentEvents configure or read the
 * comment presenter. keepWhileViewingComments pushes each page bundle permission into it for as
 * long as the caller's coroutine runs.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.component.view.comment.RecordCommentView
import com.telsavik.airtable.component.view.mentions.MentionableInputContract
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.http.models.interfaces.ApiPagesContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class RowActivityFeedPresenterInteropPlugin @Inject constructor(
  private val permissionsManager: PermissionsManager,
  private val mentionableInputPresenter: MentionableInputPresenter,
  private val recordCommentPresenter: InterfaceRecordCommentPresenter,
) : RowActivityFeedPresenterInteropDelegate {

  /**
   * The same view object goes to both presenters, so T must implement both interfaces. The mention
   * presenter is attached first, and detach below uses the same order.
   */
  override fun <T> onAttachToRecordCommentRow(view: T) where T : RecordCommentView, T : MentionableInputContract {
    mentionableInputPresenter.onAttach(view)
    recordCommentPresenter.onAttach(view)
  }

  override fun onDetachFromRecordCommentRow() {
    mentionableInputPresenter.onDetach()
    recordCommentPresenter.onDetach()
  }

  /**
   * The scope is written straight onto the comment presenter, and this plugin keeps no copy.
   */
  internal fun setScope(coroutineScope: CoroutineScope) {
    recordCommentPresenter.coroutineScope = coroutineScope
  }

  /**
   * The flow comes unchanged from the comment presenter, with no mapping or filtering here.
   */
  internal fun streamCommentEvents(applicationId: ApplicationId, tableId: TableId, rowId: RowId): Flow<RowActivityFeedPresenterEvent> {
    return recordCommentPresenter.streamCommentEvents(applicationId, tableId, rowId)
  }

  // Keeps the row permission level in sync with the page bundle permission while comments are shown.
  internal suspend fun keepWhileViewingComments(applicationId: ApplicationId, pageBundleId: PageBundleId) {
    // coroutineScope waits for its launched child, so this call suspends until the permission flow
    // completes or the caller is cancelled.
    coroutineScope {
      launch {
        permissionsManager.streamEffectiveUserPageBundlePermission(applicationId, pageBundleId).collect { permission ->
          updatePermission(permission)
        }
      }
    }
  }

  /**
   * Each emitted level overwrites the previous one without any comparison.
   */
  private fun updatePermission(permissionLevel: PermissionLevel) {
    recordCommentPresenter.userRowPermissionLevel = permissionLevel
  }

  /**
   * The mention binding and the current context are set before the comment info. cellLevel is
   * null, so only the table and row identify the target.
   */
  fun setCommentInfo(applicationId: ApplicationId, tableId: TableId, rowId: RowId, pagesContext: ApiPagesContext) {
    mentionableInputPresenter.bindToPageBundle(applicationId, pagesContext.pageBundleId)
    recordCommentPresenter.setCurrentContext(
      applicationId = applicationId,
      pagesContext = pagesContext
    )
    recordCommentPresenter.setCommentInfo(
      tableId = tableId,
      rowId = rowId,
      cellLevel = null
    )
  }

}
