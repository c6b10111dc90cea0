/*
 * Supplies WorkManager to Dagger. get pulls a Context from the provider on each call and hands it
 * to the companion's provideWorkManager. The static provideWorkManager fails with
 * checkNotNullFromProvides if that returns null.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the WorkManager of the application Context (missing from the shipped generated code; written in the
 * form of the module's other factories).
 */
public final class ApplicationModule_Companion_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(contextProvider.get());
  }

  /**
   * Static entry that wires the factory to a Context provider without calling the constructor
   * directly.
   */
  public static ApplicationModule_Companion_ProvideWorkManagerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideWorkManagerFactory(contextProvider);
  }

  public static WorkManager provideWorkManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideWorkManager(context));
  }
}
