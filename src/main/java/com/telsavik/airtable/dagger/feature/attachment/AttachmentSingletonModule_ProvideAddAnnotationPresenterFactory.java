/*
 * Supplies an AddAnnotationPresenter by asking AttachmentSingletonModule's single INSTANCE to
 * build it from an AttachmentComponent. That component is taken from the stored provider on each
 * get(). A null result from the module fails the non-null check, and create() returns a fresh
 * factory on every call.
 */
package com.telsavik.airtable.dagger.feature.attachment;

import com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttachmentSingletonModule_ProvideAddAnnotationPresenterFactory implements Factory<AddAnnotationPresenter> {
  private final Provider<AttachmentComponent> attachmentComponentProvider;

  public AttachmentSingletonModule_ProvideAddAnnotationPresenterFactory(
      Provider<AttachmentComponent> attachmentComponentProvider) {
    this.attachmentComponentProvider = attachmentComponentProvider;
  }

  @Override
  public AddAnnotationPresenter get() {
    return provideAddAnnotationPresenter(attachmentComponentProvider.get());
  }

  public static AttachmentSingletonModule_ProvideAddAnnotationPresenterFactory create(
      Provider<AttachmentComponent> attachmentComponentProvider) {
    return new AttachmentSingletonModule_ProvideAddAnnotationPresenterFactory(attachmentComponentProvider);
  }

  /**
   * Can be called without a factory instance when an AttachmentComponent is already at hand, and
   * applies the same null check.
   */
  public static AddAnnotationPresenter provideAddAnnotationPresenter(
      AttachmentComponent attachmentComponent) {
    return Preconditions.checkNotNullFromProvides(AttachmentSingletonModule.INSTANCE.provideAddAnnotationPresenter(attachmentComponent));
  }
}
