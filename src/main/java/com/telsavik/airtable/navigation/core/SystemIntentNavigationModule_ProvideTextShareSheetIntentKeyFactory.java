/*
 * Dagger factory for the text share sheet IntentResolver. Each get call delegates to the module
 * singleton's provideTextShareSheetIntentKey.
 */
package com.telsavik.airtable.navigation.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemIntentNavigationModule_ProvideTextShareSheetIntentKeyFactory implements Factory<IntentResolver<?>> {
  @Override
  public IntentResolver<?> get() {
    return provideTextShareSheetIntentKey();
  }

  public static SystemIntentNavigationModule_ProvideTextShareSheetIntentKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentResolver<?> provideTextShareSheetIntentKey() {
    // A null result from the module method raises NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(SystemIntentNavigationModule.INSTANCE.provideTextShareSheetIntentKey());
  }

  private static final class InstanceHolder {
    static final SystemIntentNavigationModule_ProvideTextShareSheetIntentKeyFactory INSTANCE = new SystemIntentNavigationModule_ProvideTextShareSheetIntentKeyFactory();
  }
}
