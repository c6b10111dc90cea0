/*
 * Supplies an AttachmentCommentsPresenter by asking AttachmentSingletonModule.INSTANCE to build it
 * from the AttachmentComponent that the stored provider returns at get() time. create() wraps that
 * provider in a new factory on every call. A null from the module is rejected by the provision
 * check.
 */
package com.telsavik.airtable.dagger.feature.attachment;

import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttachmentSingletonModule_ProvideAttachmentCommentsPresenterFactory implements Factory<AttachmentCommentsPresenter> {
  private final Provider<AttachmentComponent> attachmentComponentProvider;

  public AttachmentSingletonModule_ProvideAttachmentCommentsPresenterFactory(
      Provider<AttachmentComponent> attachmentComponentProvider) {
    this.attachmentComponentProvider = attachmentComponentProvider;
  }

  @Override
  public AttachmentCommentsPresenter get() {
    return provideAttachmentCommentsPresenter(attachmentComponentProvider.get());
  }

  public static AttachmentSingletonModule_ProvideAttachmentCommentsPresenterFactory create(
      Provider<AttachmentComponent> attachmentComponentProvider) {
    return new AttachmentSingletonModule_ProvideAttachmentCommentsPresenterFactory(attachmentComponentProvider);
  }

  /**
   * Static form of the same lookup, for callers that already hold the component. It still fails on
   * a null result.
   */
  public static AttachmentCommentsPresenter provideAttachmentCommentsPresenter(
      AttachmentComponent attachmentComponent) {
    return Preconditions.checkNotNullFromProvides(AttachmentSingletonModule.INSTANCE.provideAttachmentCommentsPresenter(attachmentComponent));
  }
}
