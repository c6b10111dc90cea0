/*
 * Supplies KeyModule's constant true as a Dagger Factory. create returns one shared instance. get
 * and the static provide both delegate to KeyModule.provide, so every call yields true.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments;

import dagger.internal.Factory;

public final class MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The JVM initializes InstanceHolder on its first access, so the single instance is created
    // once, lazily and without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
