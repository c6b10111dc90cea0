/*
 * Supplies the key set entry for the record list view model, whose value is always true, through
 * one shared factory instance.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet;

import dagger.internal.Factory;

public final class ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder class is initialized on first access. The single instance is therefore created
    // lazily and only once, and the language's class initialization makes this thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
