/*
 * Wires the attachment subcomponent into the logged-in feature graph. Dagger builds one
 * AttachmentComponent per LoggedInFeatureSingleton scope from its Factory, and each unqualified
 * presenter binding here forwards to that component's qualified accessor. Because every presenter
 * comes from the same cached component, any AttachmentSingleton-scoped objects they depend on are
 * shared among them.
 */
package com.telsavik.airtable.dagger.feature.attachment

import com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentPresenter
import com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationPresenter
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsPresenter
import com.telsavik.airtable.activity.detail.attachment.comments.options.AttachmentCommentOptionsPresenter
import com.telsavik.airtable.activity.detail.attachment.image.AnnotatedImagePresenter
import com.telsavik.airtable.dagger.feature.LoggedInFeatureSingleton

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

/**
 * Listing the subcomponent here is what makes AttachmentComponent.Factory injectable below.
 */
@Module(
    subcomponents = [
        AttachmentComponent::class,
    ]
)
/**
 * Opts out of Hilt's InstallIn check, so this module is used only where another component includes
 * it explicitly.
 */
@DisableInstallInCheck
object AttachmentSingletonModule {
    @Provides
    @LoggedInFeatureSingleton
    fun provideAttachmentCommentComponent(componentFactory: AttachmentComponent.Factory): AttachmentComponent =
        componentFactory.create()

    /**
     * Unscoped, so each injection calls the component again, and whether the instance is reused
     * depends on how the component binds the presenter.
     */
    @Provides
    fun provideAttachmentCommentsPresenter(attachmentComponent: AttachmentComponent): AttachmentCommentsPresenter {
        return attachmentComponent.attachmentCommentsPresenter()
    }

    @Provides
    fun provideFullscreenAttachmentPresenter(attachmentComponent: AttachmentComponent): FullscreenAttachmentPresenter {
        return attachmentComponent.fullscreenAttachmentPresenter()
    }

    @Provides
    fun provideAnnotatedImagePresenter(attachmentComponent: AttachmentComponent): AnnotatedImagePresenter {
        return attachmentComponent.annotatedImagePresenter()
    }

    @Provides
    fun provideAttachmentCommentOptionsPresenter(attachmentComponent: AttachmentComponent): AttachmentCommentOptionsPresenter {
        return attachmentComponent.attachmentCommentOptionsPresenter()
    }

    @Provides
    fun provideAddAnnotationPresenter(attachmentComponent: AttachmentComponent): AddAnnotationPresenter {
        return attachmentComponent.addAnnotationPresenter()
    }
}
