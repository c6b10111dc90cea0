/*
 * Supplies an AttachmentCommentOptionsPresenter by fetching an AttachmentComponent from the stored
 * provider on each get() and passing it to AttachmentSingletonModule.INSTANCE. The factory keeps
 * only that provider, so create() returns a new instance each time. The module's result must be
 * non-null, or the provision check throws.
 */
package com.telsavik.airtable.dagger.feature.attachment;

import com.telsavik.airtable.activity.detail.attachment.comments.options.AttachmentCommentOptionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttachmentSingletonModule_ProvideAttachmentCommentOptionsPresenterFactory implements Factory<AttachmentCommentOptionsPresenter> {
  private final Provider<AttachmentComponent> attachmentComponentProvider;

  public AttachmentSingletonModule_ProvideAttachmentCommentOptionsPresenterFactory(
      Provider<AttachmentComponent> attachmentComponentProvider) {
    this.attachmentComponentProvider = attachmentComponentProvider;
  }

  @Override
  public AttachmentCommentOptionsPresenter get() {
    return provideAttachmentCommentOptionsPresenter(attachmentComponentProvider.get());
  }

  public static AttachmentSingletonModule_ProvideAttachmentCommentOptionsPresenterFactory create(
      Provider<AttachmentComponent> attachmentComponentProvider) {
    return new AttachmentSingletonModule_ProvideAttachmentCommentOptionsPresenterFactory(attachmentComponentProvider);
  }

  /**
   * Lets a caller with an AttachmentComponent in hand get the presenter without going through a
   * factory instance.
   */
  public static AttachmentCommentOptionsPresenter provideAttachmentCommentOptionsPresenter(
      AttachmentComponent attachmentComponent) {
    return Preconditions.checkNotNullFromProvides(AttachmentSingletonModule.INSTANCE.provideAttachmentCommentOptionsPresenter(attachmentComponent));
  }
}
