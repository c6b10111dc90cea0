/*
 * Supplies the ApplicationStateWatcher from ApplicationCoreModule.Companion. get() delegates to
 * the static provideApplicationStateWatcher(), which rejects a null result. create() returns one
 * shared factory, since the factory holds no state of its own.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.app.ApplicationStateWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_Companion_ProvideApplicationStateWatcherFactory implements Factory<ApplicationStateWatcher> {
  @Override
  public ApplicationStateWatcher get() {
    return provideApplicationStateWatcher();
  }

  public static ApplicationCoreModule_Companion_ProvideApplicationStateWatcherFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers of this method never
   * receive null.
   */
  public static ApplicationStateWatcher provideApplicationStateWatcher() {
    return Preconditions.checkNotNullFromProvides(ApplicationCoreModule.Companion.provideApplicationStateWatcher());
  }

  private static final class InstanceHolder {
    static final ApplicationCoreModule_Companion_ProvideApplicationStateWatcherFactory INSTANCE = new ApplicationCoreModule_Companion_ProvideApplicationStateWatcherFactory();
  }
}
