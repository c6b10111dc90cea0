/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. create() hands every caller the
 * same instance instead of building a new one.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

import dagger.internal.Factory;

public final class MultipleAttachmentsGalleryCardElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Needs no arguments because provide() depends on nothing, so one instance can serve every
   * caller.
   */
  public static MultipleAttachmentsGalleryCardElementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultipleAttachmentsGalleryCardElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when create() first reads INSTANCE, which gives lazy, thread-safe, one-time
   * construction without locks.
   */
  private static final class InstanceHolder {
    private static final MultipleAttachmentsGalleryCardElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultipleAttachmentsGalleryCardElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
