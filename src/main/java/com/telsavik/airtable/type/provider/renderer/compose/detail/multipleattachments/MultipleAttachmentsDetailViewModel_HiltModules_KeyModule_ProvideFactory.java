/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. create() returns the single InstanceHolder
 * instance, built when the holder class is first initialized. get() returns true, boxed as
 * Boolean, on every call.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

import dagger.internal.Factory;

public final class MultipleAttachmentsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultipleAttachmentsDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultipleAttachmentsDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MultipleAttachmentsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultipleAttachmentsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
