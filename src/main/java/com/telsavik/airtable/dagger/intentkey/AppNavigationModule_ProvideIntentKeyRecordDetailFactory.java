/*
 * Hands Dagger the IntentResolver from AppNavigationModule.provideIntentKeyRecordDetail. get()
 * passes the held module to the static method, so every get() calls the module method again, with
 * nothing cached.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeyRecordDetail on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeyRecordDetailFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyRecordDetailFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyRecordDetail(module);
  }

  public static AppNavigationModule_ProvideIntentKeyRecordDetailFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyRecordDetailFactory(module);
  }

  /**
   * A null from the module is turned into a NullPointerException by checkNotNullFromProvides
   * rather than returned.
   */
  public static IntentResolver<?> provideIntentKeyRecordDetail(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyRecordDetail());
  }
}
