/*
 * Dagger module that binds five attachment-screen presenter interfaces to their Impl classes, so
 * callers inject the interface and Dagger supplies the implementation. Being an interface of
 * abstract @Binds methods, it holds no state and needs no instance.
 */
package com.telsavik.airtable.dagger.feature.attachment

import com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentPresenter
import com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentPresenterImpl
import com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationPresenter
import com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationPresenterImpl
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsPresenter
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsPresenterImpl
import com.telsavik.airtable.activity.detail.attachment.comments.options.AttachmentCommentOptionsPresenter
import com.telsavik.airtable.activity.detail.attachment.comments.options.AttachmentCommentOptionsPresenterImpl
import com.telsavik.airtable.activity.detail.attachment.image.AnnotatedImagePresenter
import com.telsavik.airtable.activity.detail.attachment.image.AnnotatedImagePresenterImpl

import dagger.Binds
import dagger.Module

@Module
interface AttachmentModule {

	@Binds
	fun provideAddAnnotationPresenter(addAnnotationPresenter: AddAnnotationPresenterImpl): AddAnnotationPresenter

	@Binds
	fun provideAnnotatedImagePresenter(annotatedImagePresenter: AnnotatedImagePresenterImpl): AnnotatedImagePresenter

	@Binds
	fun provideAttachmentCommentOptionsPresenter(attachmentCommentOptionsPresenter: AttachmentCommentOptionsPresenterImpl): AttachmentCommentOptionsPresenter

	@Binds
	fun provideAttachmentCommentsPresenter(attachmentCommentsPresenter: AttachmentCommentsPresenterImpl): AttachmentCommentsPresenter

	/**
	 * No scope annotation is used here, so an instance is shared only if the Impl class carries a
	 * scope itself.
	 */
	@Binds
	fun provideFullscreenAttachmentPresenter(fullscreenAttachmentPresenter: FullscreenAttachmentPresenterImpl): FullscreenAttachmentPresenter
}
