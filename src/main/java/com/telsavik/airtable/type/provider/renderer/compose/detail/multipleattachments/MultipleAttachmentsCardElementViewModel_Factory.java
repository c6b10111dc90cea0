/*
 * Builds MultipleAttachmentsCardElementViewModel instances for dependency injection, with one
 * provider per constructor dependency. get() asks both providers for their current values and
 * passes them to newInstance, which calls the constructor, so each get() yields a new view model.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class MultipleAttachmentsCardElementViewModel_Factory implements Factory<MultipleAttachmentsCardElementViewModel> {
  /**
   * Supplies the repository argument; whether get() returns a shared or a fresh repository depends
   * on how this provider was bound.
   */
  private final Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public MultipleAttachmentsCardElementViewModel_Factory(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<Json> jsonProvider) {
    this.signedAttachmentUrlRepositoryProvider = signedAttachmentUrlRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public MultipleAttachmentsCardElementViewModel get() {
    return newInstance(signedAttachmentUrlRepositoryProvider.get(), jsonProvider.get());
  }

  public static MultipleAttachmentsCardElementViewModel_Factory create(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<Json> jsonProvider) {
    return new MultipleAttachmentsCardElementViewModel_Factory(signedAttachmentUrlRepositoryProvider, jsonProvider);
  }

  /**
   * Skips the providers entirely, so callers outside the injection graph must supply both
   * dependencies themselves.
   */
  public static MultipleAttachmentsCardElementViewModel newInstance(
      SignedAttachmentUrlRepository signedAttachmentUrlRepository, Json json) {
    return new MultipleAttachmentsCardElementViewModel(signedAttachmentUrlRepository, json);
  }
}
