/*
 * Builds MultipleAttachmentsGalleryCardElementViewModel objects from a
 * SignedAttachmentUrlRepository. The constructor and create() only store the provider. Each get()
 * call resolves it and passes the repository to newInstance, the one place that calls the view
 * model's constructor.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleAttachmentsGalleryCardElementViewModel_Factory implements Factory<MultipleAttachmentsGalleryCardElementViewModel> {
  /**
   * Read only inside get(), so the repository is resolved each time a view model is built, not
   * when this factory is built.
   */
  private final Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider;

  public MultipleAttachmentsGalleryCardElementViewModel_Factory(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider) {
    this.signedAttachmentUrlRepositoryProvider = signedAttachmentUrlRepositoryProvider;
  }

  @Override
  public MultipleAttachmentsGalleryCardElementViewModel get() {
    // Each call returns a new view model. Whether those view models share one repository depends
    // on the provider's scope.
    return newInstance(signedAttachmentUrlRepositoryProvider.get());
  }

  public static MultipleAttachmentsGalleryCardElementViewModel_Factory create(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider) {
    return new MultipleAttachmentsGalleryCardElementViewModel_Factory(signedAttachmentUrlRepositoryProvider);
  }

  /**
   * Static so a caller holding a repository can build the view model without going through a
   * provider.
   */
  public static MultipleAttachmentsGalleryCardElementViewModel newInstance(
      SignedAttachmentUrlRepository signedAttachmentUrlRepository) {
    return new MultipleAttachmentsGalleryCardElementViewModel(signedAttachmentUrlRepository);
  }
}
