/*
 * Exposes KeyModule.provide() as a Factory<Boolean> for the card cover view model's key-set entry.
 * create() always returns the same InstanceHolder instance, made once when the holder class
 * initializes, and get() returns true on each call.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage;

import dagger.internal.Factory;

public final class MultipleAttachmentsCardCoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultipleAttachmentsCardCoverViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultipleAttachmentsCardCoverViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MultipleAttachmentsCardCoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultipleAttachmentsCardCoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
