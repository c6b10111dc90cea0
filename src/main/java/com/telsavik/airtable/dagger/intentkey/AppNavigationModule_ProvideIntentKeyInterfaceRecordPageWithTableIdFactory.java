/*
 * Serves the IntentResolver from
 * AppNavigationModule.provideIntentKeyInterfaceRecordPageWithTableId. The stored module is the
 * only state, and each get() forwards to the static method, which asks the module again rather
 * than reusing an earlier result.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithTableIdFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithTableIdFactory(
      AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyInterfaceRecordPageWithTableId(module);
  }

  public static AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithTableIdFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithTableIdFactory(module);
  }

  /**
   * Checks the module's result for null and throws NullPointerException if it is absent, so no
   * null resolver enters the graph.
   */
  public static IntentResolver<?> provideIntentKeyInterfaceRecordPageWithTableId(
      AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyInterfaceRecordPageWithTableId());
  }
}
