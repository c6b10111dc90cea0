/*
 * Serves the boolean from KeyModule.provide as a Dagger factory. Both get and the static provide
 * delegate to it. create hands out one shared instance from InstanceHolder, which the JVM
 * initializes on first access.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.fragment;

import dagger.internal.Factory;

public final class GridDataViewFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GridDataViewFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GridDataViewFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GridDataViewFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GridDataViewFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
