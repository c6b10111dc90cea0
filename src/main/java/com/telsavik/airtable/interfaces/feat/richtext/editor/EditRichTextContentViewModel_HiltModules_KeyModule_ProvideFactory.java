/*
 * Dagger factory for KeyModule's Boolean marker. One shared instance, created through a holder
 * class, returns KeyModule.provide(), which is always true.
 */
package com.telsavik.airtable.interfaces.feat.richtext.editor;

import dagger.internal.Factory;

public final class EditRichTextContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditRichTextContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditRichTextContentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the instance is created on the first create() call, and class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final EditRichTextContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditRichTextContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
