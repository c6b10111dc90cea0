/*
 * Supplies an AnnotatedImagePresenter by passing the AttachmentComponent from its provider to
 * AttachmentSingletonModule.INSTANCE on every get(). The only state is that provider, so each
 * create() call makes a new factory. A null presenter from the module raises an exception instead
 * of being returned.
 */
package com.telsavik.airtable.dagger.feature.attachment;

import com.telsavik.airtable.activity.detail.attachment.image.AnnotatedImagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttachmentSingletonModule_ProvideAnnotatedImagePresenterFactory implements Factory<AnnotatedImagePresenter> {
  private final Provider<AttachmentComponent> attachmentComponentProvider;

  public AttachmentSingletonModule_ProvideAnnotatedImagePresenterFactory(
      Provider<AttachmentComponent> attachmentComponentProvider) {
    this.attachmentComponentProvider = attachmentComponentProvider;
  }

  @Override
  public AnnotatedImagePresenter get() {
    return provideAnnotatedImagePresenter(attachmentComponentProvider.get());
  }

  public static AttachmentSingletonModule_ProvideAnnotatedImagePresenterFactory create(
      Provider<AttachmentComponent> attachmentComponentProvider) {
    return new AttachmentSingletonModule_ProvideAnnotatedImagePresenterFactory(attachmentComponentProvider);
  }

  /**
   * Usable directly when an AttachmentComponent is already available, and performs the same null
   * check as get().
   */
  public static AnnotatedImagePresenter provideAnnotatedImagePresenter(
      AttachmentComponent attachmentComponent) {
    return Preconditions.checkNotNullFromProvides(AttachmentSingletonModule.INSTANCE.provideAnnotatedImagePresenter(attachmentComponent));
  }
}
