/*
 * Defines the presenter for the annotated image. setData supplies the application id, the
 * attachment and its unresolved source; the other members toggle visibility, start or cancel
 * adding, report an upcoming layout change and expose a NewAnnotation, null when there is none.
 */
package com.telsavik.airtable.activity.detail.attachment.image

import com.telsavik.airtable.activity.detail.attachment.AttachmentCommentsController
import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager
import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.model.lib.api.Attachment

interface AnnotatedImagePresenter: Presenter<AnnotatedImageContract> {
    fun setData(
        applicationId: String,
        attachment: Attachment,
        unresolvedSource: AttachmentSourceManager.AttachmentSource
    )
    fun hasAnnotations(): Boolean
    fun toggleAnnotationVisibility()
    fun startAddAnnotation()
    fun cancelAddAnnotation()
    fun onPreLayoutChange()
    val newAnnotation: AnnotatedImagePresenterImpl.NewAnnotation?
    var commentsController: AttachmentCommentsController?
}
