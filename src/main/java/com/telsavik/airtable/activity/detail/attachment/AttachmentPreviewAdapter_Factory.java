/*
 * Builds AttachmentPreviewAdapter objects for Dagger. The factory holds a provider of the signed
 * attachment URL repository, and get resolves it and hands it to newInstance, which calls the
 * adapter's constructor; create is a static way to obtain the same factory.
 */
package com.telsavik.airtable.activity.detail.attachment;

import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentPreviewAdapter_Factory implements Factory<AttachmentPreviewAdapter> {
  private final Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider;

  public AttachmentPreviewAdapter_Factory(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider) {
    this.signedAttachmentUrlRepositoryProvider = signedAttachmentUrlRepositoryProvider;
  }

  @Override
  public AttachmentPreviewAdapter get() {
    // The repository is resolved on every call, so each get returns a new adapter built around
    // whatever instance the provider returns at that moment.
    return newInstance(signedAttachmentUrlRepositoryProvider.get());
  }

  public static AttachmentPreviewAdapter_Factory create(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider) {
    return new AttachmentPreviewAdapter_Factory(signedAttachmentUrlRepositoryProvider);
  }

  public static AttachmentPreviewAdapter newInstance(
      SignedAttachmentUrlRepository signedAttachmentUrlRepository) {
    return new AttachmentPreviewAdapter(signedAttachmentUrlRepository);
  }
}
