/*
 * Returns the IntentResolver that AppNavigationModule.provideIntentKeyEditWorkspace builds,
 * calling the stored module on each get() and keeping no result between calls.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyEditWorkspaceFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyEditWorkspaceFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyEditWorkspace(module);
  }

  public static AppNavigationModule_ProvideIntentKeyEditWorkspaceFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyEditWorkspaceFactory(module);
  }

  /**
   * Guards the module's result: null triggers NullPointerException, so no null resolver reaches
   * the caller.
   */
  public static IntentResolver<?> provideIntentKeyEditWorkspace(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyEditWorkspace());
  }
}
