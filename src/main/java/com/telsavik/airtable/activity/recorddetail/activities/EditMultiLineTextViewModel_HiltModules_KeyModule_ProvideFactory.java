/*
 * Factory for KeyModule's Boolean key-set entry: get delegates to provide, which returns
 * KeyModule.provide() and is always true. create hands out one shared instance, built when
 * InstanceHolder is first loaded.
 */
package com.telsavik.airtable.activity.recorddetail.activities;

import dagger.internal.Factory;

public final class EditMultiLineTextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditMultiLineTextViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditMultiLineTextViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditMultiLineTextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditMultiLineTextViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
