/*
 * Declares the Dagger subcomponent, scoped by AttachmentSingleton and built from AttachmentModule,
 * that exposes the attachment presenters. AttachmentSingletonModule creates it through the nested
 * Factory and forwards each presenter to the parent graph.
 */
package com.telsavik.airtable.dagger.feature.attachment

import com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentPresenter
import com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationPresenter
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsPresenter
import com.telsavik.airtable.activity.detail.attachment.comments.options.AttachmentCommentOptionsPresenter
import com.telsavik.airtable.activity.detail.attachment.image.AnnotatedImagePresenter

import dagger.Subcomponent

@AttachmentSingleton
@Subcomponent(
    modules = [
        AttachmentModule::class,
    ]
)
interface AttachmentComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): AttachmentComponent
    }

    /**
     * Each accessor carries the AttachmentSubcomponent qualifier, so Dagger resolves it against a
     * binding with that same qualifier inside this subcomponent, not an unqualified one.
     */
    @AttachmentSubcomponent
    fun attachmentCommentsPresenter(): AttachmentCommentsPresenter
    @AttachmentSubcomponent
    fun fullscreenAttachmentPresenter(): FullscreenAttachmentPresenter
    @AttachmentSubcomponent
    fun annotatedImagePresenter(): AnnotatedImagePresenter
    @AttachmentSubcomponent
    fun attachmentCommentOptionsPresenter(): AttachmentCommentOptionsPresenter
    @AttachmentSubcomponent
    fun addAnnotationPresenter(): AddAnnotationPresenter

}
