/*
 * Hands Dagger the IntentResolver that AppNavigationModule.provideIntentKeyLinkForeignKey builds.
 * get() forwards the held module to the static method, and create() is just the constructor.
 * Nothing is cached between calls.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeyLinkForeignKey on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeyLinkForeignKeyFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyLinkForeignKeyFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyLinkForeignKey(module);
  }

  public static AppNavigationModule_ProvideIntentKeyLinkForeignKeyFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyLinkForeignKeyFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, rather
   * than passing null into the graph.
   */
  public static IntentResolver<?> provideIntentKeyLinkForeignKey(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyLinkForeignKey());
  }
}
