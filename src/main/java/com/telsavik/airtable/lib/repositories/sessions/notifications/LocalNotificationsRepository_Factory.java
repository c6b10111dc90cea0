/*
 * Wraps a CoreNotificationsRepository provider and turns each get call into a new
 * LocalNotificationsRepository around the value it returns. The resulting type is the one
 * SessionRepository_Factory takes as its fourth dependency.
 */
package com.telsavik.airtable.lib.repositories.sessions.notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalNotificationsRepository_Factory implements Factory<LocalNotificationsRepository> {
  private final Provider<CoreNotificationsRepository> coreNotificationsRepositoryProvider;

  public LocalNotificationsRepository_Factory(
      Provider<CoreNotificationsRepository> coreNotificationsRepositoryProvider) {
    this.coreNotificationsRepositoryProvider = coreNotificationsRepositoryProvider;
  }

  @Override
  public LocalNotificationsRepository get() {
    // The core repository is resolved only here, so building this factory does not build the
    // notifications chain.
    return newInstance(coreNotificationsRepositoryProvider.get());
  }

  public static LocalNotificationsRepository_Factory create(
      Provider<CoreNotificationsRepository> coreNotificationsRepositoryProvider) {
    return new LocalNotificationsRepository_Factory(coreNotificationsRepositoryProvider);
  }

  public static LocalNotificationsRepository newInstance(
      CoreNotificationsRepository coreNotificationsRepository) {
    return new LocalNotificationsRepository(coreNotificationsRepository);
  }
}
