/*
 * Builds MultipleAttachmentsCardCoverViewModel instances for dependency injection from a signed
 * attachment URL repository provider and a Json provider. get() reads both providers and passes
 * the values to newInstance, which calls the constructor, so each get() returns a fresh view
 * model.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage;

import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class MultipleAttachmentsCardCoverViewModel_Factory implements Factory<MultipleAttachmentsCardCoverViewModel> {
  private final Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider;

  /**
   * Supplies the Json instance read on every get(); whether it is shared across view models
   * depends on this provider's binding.
   */
  private final Provider<Json> jsonProvider;

  public MultipleAttachmentsCardCoverViewModel_Factory(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<Json> jsonProvider) {
    this.signedAttachmentUrlRepositoryProvider = signedAttachmentUrlRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public MultipleAttachmentsCardCoverViewModel get() {
    return newInstance(signedAttachmentUrlRepositoryProvider.get(), jsonProvider.get());
  }

  public static MultipleAttachmentsCardCoverViewModel_Factory create(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<Json> jsonProvider) {
    return new MultipleAttachmentsCardCoverViewModel_Factory(signedAttachmentUrlRepositoryProvider, jsonProvider);
  }

  /**
   * Lets callers build the view model with explicit dependencies, without any provider.
   */
  public static MultipleAttachmentsCardCoverViewModel newInstance(
      SignedAttachmentUrlRepository signedAttachmentUrlRepository, Json json) {
    return new MultipleAttachmentsCardCoverViewModel(signedAttachmentUrlRepository, json);
  }
}
