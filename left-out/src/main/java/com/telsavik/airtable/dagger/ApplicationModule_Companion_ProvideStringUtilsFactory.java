/*
 * Hands out StringUtils from ApplicationModule.Companion.provideStringUtils, which takes no
 * inputs, so the factory holds no providers and a single factory instance serves every caller.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.util.StringUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_Companion_ProvideStringUtilsFactory implements Factory<StringUtils> {
  @Override
  public StringUtils get() {
    return provideStringUtils();
  }

  public static ApplicationModule_Companion_ProvideStringUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StringUtils provideStringUtils() {
    return Preconditions.checkNotNull(ApplicationModule.Companion.provideStringUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This class is initialized only when create() first reads INSTANCE, so the factory is built
   * lazily and only once under the JVM's class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_Companion_ProvideStringUtilsFactory INSTANCE = new ApplicationModule_Companion_ProvideStringUtilsFactory();
  }
}
