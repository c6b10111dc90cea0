/*
 * Presenter for adding an annotation, attached to an AddAnnotationContract view. setData supplies
 * the attachment source, attachment id, an optional existing annotation and the new annotation's
 * index.
 */
package com.telsavik.airtable.activity.detail.attachment.addannotation

import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager
import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.model.lib.api.AttachmentAnnotation

interface AddAnnotationPresenter : Presenter<AddAnnotationContract> {

  fun setData(
    unresolvedSource: AttachmentSourceManager.AttachmentSource,
    attachmentId: String,
    annotation: AttachmentAnnotation?,
    newAnnotationIndex: Int,
  )
}
