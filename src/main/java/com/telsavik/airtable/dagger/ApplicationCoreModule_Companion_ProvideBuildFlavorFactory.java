/*
 * Supplies the build-flavor String from ApplicationCoreModule.Companion. get() calls the module
 * method again on each call, and the result is null-checked before it is returned.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_Companion_ProvideBuildFlavorFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBuildFlavor();
  }

  public static ApplicationCoreModule_Companion_ProvideBuildFlavorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBuildFlavor() {
    return Preconditions.checkNotNullFromProvides(ApplicationCoreModule.Companion.provideBuildFlavor());
  }

  /**
   * Holds the single factory, which is created the first time create() touches this class.
   */
  private static final class InstanceHolder {
    static final ApplicationCoreModule_Companion_ProvideBuildFlavorFactory INSTANCE = new ApplicationCoreModule_Companion_ProvideBuildFlavorFactory();
  }
}
