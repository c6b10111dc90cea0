/*
 * Exposes the release module's debug flag as a Boolean binding by delegating get() to the module's
 * provideIsDebug.
 */
package com.telsavik.airtable.dependencytools.components;

import dagger.internal.Factory;

public final class ReleaseCommonAirtableModule_ProvideIsDebugFactory implements Factory<Boolean> {
  private final ReleaseCommonAirtableModule module;

  public ReleaseCommonAirtableModule_ProvideIsDebugFactory(ReleaseCommonAirtableModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsDebug(module);
  }

  public static ReleaseCommonAirtableModule_ProvideIsDebugFactory create(
      ReleaseCommonAirtableModule module) {
    return new ReleaseCommonAirtableModule_ProvideIsDebugFactory(module);
  }

  /**
   * Returns a primitive, so no null check is needed; get() autoboxes the value into a Boolean.
   */
  public static boolean provideIsDebug(ReleaseCommonAirtableModule instance) {
    return instance.provideIsDebug();
  }
}
