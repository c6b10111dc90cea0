/*
 * Builds LogoutViewModel instances from a LogoutManager provider and a SavedStateHandle provider.
 * get() resolves both and forwards them to newInstance, which calls the constructor with the
 * manager first and the handle second.
 */
package com.telsavik.airtable.activity.logout;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<LogoutManager> logoutManagerProvider;

  /**
   * Read once for each ViewModel that get() builds.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LogoutViewModel_Factory(Provider<LogoutManager> logoutManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.logoutManagerProvider = logoutManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Each call creates a new LogoutViewModel and also resolves a LogoutManager, which is either
    // fresh or shared depending on that binding's scope.
    return newInstance(logoutManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static LogoutViewModel_Factory create(Provider<LogoutManager> logoutManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LogoutViewModel_Factory(logoutManagerProvider, savedStateHandleProvider);
  }

  public static LogoutViewModel newInstance(LogoutManager logoutManager,
      SavedStateHandle savedStateHandle) {
    return new LogoutViewModel(logoutManager, savedStateHandle);
  }
}
