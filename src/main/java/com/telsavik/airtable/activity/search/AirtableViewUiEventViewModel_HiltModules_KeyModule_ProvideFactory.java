/*
 * Supplies KeyModule's boolean to Dagger: get() boxes the result of provide(), which forwards to
 * KeyModule.provide(). create() returns one shared instance from a lazily loaded holder class,
 * because the factory keeps no state.
 */
package com.telsavik.airtable.activity.search;

import dagger.internal.Factory;

public final class AirtableViewUiEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AirtableViewUiEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AirtableViewUiEventViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AirtableViewUiEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AirtableViewUiEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
