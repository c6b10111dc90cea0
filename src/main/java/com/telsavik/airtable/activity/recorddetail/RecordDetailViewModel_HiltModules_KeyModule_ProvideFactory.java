/*
 * Exposes KeyModule.provide as a Factory of Boolean whose get boxes the constant result. create
 * always returns one shared instance held by a nested holder class.
 */
package com.telsavik.airtable.activity.recorddetail;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecordDetailViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initialises INSTANCE once, the first time create touches InstanceHolder, so the
  // instance is not built until first use.
  private static final class InstanceHolder {
    static final RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
