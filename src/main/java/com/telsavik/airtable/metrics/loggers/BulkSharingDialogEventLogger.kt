/*
 * Posts a single event when the bulk sharing dialog opens. The workspace and application id
 * strings are converted to typed ids with assertModelIdType, and the user id is read from the
 * session repository at call time. With no stored state, the logger is always initialized.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.metrics.core.DefaultEventFactory
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.usersession.UserSessionRepository

import dagger.Reusable

import javax.inject.Inject

/**
 * Dagger's Reusable scope may share or recreate instances. That is harmless here because the class
 * keeps no mutable state.
 */
@Reusable
class BulkSharingDialogEventLogger @Inject constructor(
  exceptionLogger: ExceptionLogger,
  private val userSessionRepository: UserSessionRepository,
) : EventLogger(exceptionLogger) {

  private val eventFactory = DefaultEventFactory()

  fun logBulkSharingDialogOpen(workspaceId: String, applicationId: String, dialogSource: String) {
    // dialogSource is passed through as given, unlike the two ids, which are asserted to their
    // model types first.
    postEvent(eventFactory.createBulkSharingDialogOpenEvent(
      workspaceId = workspaceId.assertModelIdType<WorkspaceId>(),
      applicationId = applicationId.assertModelIdType<ApplicationId>(),
      userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
      dialogSource = dialogSource
    ))
  }

  override fun isInitialized(): Boolean = true

  companion object {
    /**
     * A fixed dialogSource string exposed for callers.
     */
    const val SOURCE_INTERFACE = "pageBundle"
  }
}
