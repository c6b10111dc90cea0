/*
 * Hands Dagger the IntentResolver that
 * AppNavigationModule.provideIntentKeyManageApplicationCollaborators builds. get() forwards the
 * held module to the static method, and create() only wraps the constructor. The module method
 * runs on every get(), since nothing is stored.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeyManageApplicationCollaborators on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeyManageApplicationCollaboratorsFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyManageApplicationCollaboratorsFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyManageApplicationCollaborators(module);
  }

  public static AppNavigationModule_ProvideIntentKeyManageApplicationCollaboratorsFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyManageApplicationCollaboratorsFactory(module);
  }

  /**
   * A null from the module method is rejected here with a NullPointerException by
   * checkNotNullFromProvides rather than handed to the graph.
   */
  public static IntentResolver<?> provideIntentKeyManageApplicationCollaborators(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyManageApplicationCollaborators());
  }
}
