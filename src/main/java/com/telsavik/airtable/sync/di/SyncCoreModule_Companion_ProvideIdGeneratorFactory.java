/*
 * Provides an AirtableIdGenerator from SyncCoreModule.Companion.provideIdGenerator. That method
 * takes no arguments, so this factory holds no providers, and create always returns one shared
 * factory object.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncCoreModule_Companion_ProvideIdGeneratorFactory implements Factory<AirtableIdGenerator> {
  @Override
  public AirtableIdGenerator get() {
    return provideIdGenerator();
  }

  public static SyncCoreModule_Companion_ProvideIdGeneratorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AirtableIdGenerator provideIdGenerator() {
    return Preconditions.checkNotNullFromProvides(SyncCoreModule.Companion.provideIdGenerator());
  }

  /**
   * The holder class is not initialized until create() first reads INSTANCE, and JVM class
   * initialization runs only once, so all callers of create share a single factory object.
   */
  private static final class InstanceHolder {
    static final SyncCoreModule_Companion_ProvideIdGeneratorFactory INSTANCE = new SyncCoreModule_Companion_ProvideIdGeneratorFactory();
  }
}
