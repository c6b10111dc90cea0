/*
 * Yields the AttachmentComponent itself, built by AttachmentSingletonModule.INSTANCE from an
 * AttachmentComponent.Factory that is pulled from the stored provider. The other attachment
 * presenter factories take that component as their input. A null component from the module throws
 * instead of being handed out.
 */
package com.telsavik.airtable.dagger.feature.attachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttachmentSingletonModule_ProvideAttachmentCommentComponentFactory implements Factory<AttachmentComponent> {
  private final Provider<AttachmentComponent.Factory> componentFactoryProvider;

  public AttachmentSingletonModule_ProvideAttachmentCommentComponentFactory(
      Provider<AttachmentComponent.Factory> componentFactoryProvider) {
    this.componentFactoryProvider = componentFactoryProvider;
  }

  @Override
  public AttachmentComponent get() {
    return provideAttachmentCommentComponent(componentFactoryProvider.get());
  }

  public static AttachmentSingletonModule_ProvideAttachmentCommentComponentFactory create(
      Provider<AttachmentComponent.Factory> componentFactoryProvider) {
    return new AttachmentSingletonModule_ProvideAttachmentCommentComponentFactory(componentFactoryProvider);
  }

  /**
   * Static entry point for callers that already hold the component factory, with the same null
   * check applied.
   */
  public static AttachmentComponent provideAttachmentCommentComponent(
      AttachmentComponent.Factory componentFactory) {
    return Preconditions.checkNotNullFromProvides(AttachmentSingletonModule.INSTANCE.provideAttachmentCommentComponent(componentFactory));
  }
}
