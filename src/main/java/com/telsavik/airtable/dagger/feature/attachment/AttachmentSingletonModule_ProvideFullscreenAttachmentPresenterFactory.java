/*
 * Supplies a FullscreenAttachmentPresenter by handing the AttachmentComponent from its provider to
 * AttachmentSingletonModule.INSTANCE whenever get() runs. The provider is the factory's only
 * state, so each create() call builds a new factory around it. The module must return a non-null
 * presenter, or the provision check throws.
 */
package com.telsavik.airtable.dagger.feature.attachment;

import com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttachmentSingletonModule_ProvideFullscreenAttachmentPresenterFactory implements Factory<FullscreenAttachmentPresenter> {
  private final Provider<AttachmentComponent> attachmentComponentProvider;

  public AttachmentSingletonModule_ProvideFullscreenAttachmentPresenterFactory(
      Provider<AttachmentComponent> attachmentComponentProvider) {
    this.attachmentComponentProvider = attachmentComponentProvider;
  }

  @Override
  public FullscreenAttachmentPresenter get() {
    return provideFullscreenAttachmentPresenter(attachmentComponentProvider.get());
  }

  public static AttachmentSingletonModule_ProvideFullscreenAttachmentPresenterFactory create(
      Provider<AttachmentComponent> attachmentComponentProvider) {
    return new AttachmentSingletonModule_ProvideFullscreenAttachmentPresenterFactory(attachmentComponentProvider);
  }

  /**
   * Can be called directly with an AttachmentComponent, bypassing the factory, and keeps the same
   * non-null rule.
   */
  public static FullscreenAttachmentPresenter provideFullscreenAttachmentPresenter(
      AttachmentComponent attachmentComponent) {
    return Preconditions.checkNotNullFromProvides(AttachmentSingletonModule.INSTANCE.provideFullscreenAttachmentPresenter(attachmentComponent));
  }
}
