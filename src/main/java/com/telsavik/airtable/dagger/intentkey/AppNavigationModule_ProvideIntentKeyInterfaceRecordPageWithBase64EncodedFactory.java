/*
 * Provides the IntentResolver built by
 * AppNavigationModule.provideIntentKeyInterfaceRecordPageWithBase64Encoded. The constructor and
 * create both store the given module, and get() passes it to the static provide method on every
 * call.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithBase64EncodedFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithBase64EncodedFactory(
      AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyInterfaceRecordPageWithBase64Encoded(module);
  }

  public static AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithBase64EncodedFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithBase64EncodedFactory(module);
  }

  /**
   * Invokes the module method once per call and checks the value. A null result throws
   * NullPointerException, so whatever receives this binding always gets a non-null resolver.
   */
  public static IntentResolver<?> provideIntentKeyInterfaceRecordPageWithBase64Encoded(
      AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyInterfaceRecordPageWithBase64Encoded());
  }
}
