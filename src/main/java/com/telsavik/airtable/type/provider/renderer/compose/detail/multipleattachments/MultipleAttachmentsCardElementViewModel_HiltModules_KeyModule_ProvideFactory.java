/*
 * Exposes KeyModule.provide() as a Factory<Boolean> for the key-set map entry. One shared instance
 * lives in InstanceHolder and is created by class initialization the first time create() runs.
 * get() returns the constant true on each call.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

import dagger.internal.Factory;

public final class MultipleAttachmentsCardElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultipleAttachmentsCardElementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultipleAttachmentsCardElementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MultipleAttachmentsCardElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultipleAttachmentsCardElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
