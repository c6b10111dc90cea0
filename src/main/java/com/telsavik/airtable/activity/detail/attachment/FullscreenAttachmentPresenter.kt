/*
 * Declares the presenter for the fullscreen attachment screen, which drives a
 * FullscreenAttachmentContract view. It receives its input through setData and setApplicationId,
 * which accept null for the optional pages context and application id.
 */
package com.telsavik.airtable.activity.detail.attachment

import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager
import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.http.models.interfaces.ApiPagesContext

interface FullscreenAttachmentPresenter: Presenter<FullscreenAttachmentContract> {

  fun setData(unresolvedSource: AttachmentSourceManager.AttachmentSource, attachment: Attachment, pagesContext: ApiPagesContext?)

  fun setApplicationId(applicationId: ApplicationId?)

  /**
   * Gets the initial attachments shown for the cell identified by [tableId], [rowId] and [columnId].
   */
  fun getInitialAttachments(tableId: String, rowId: String, columnId: String): List<Attachment>
}
