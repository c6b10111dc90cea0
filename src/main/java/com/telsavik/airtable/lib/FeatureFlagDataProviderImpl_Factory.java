/*
 * Supplies FeatureFlagDataProviderImpl to Dagger from four providers: user session repository,
 * preference reader, application repository and experiment exposure logger. Every get() resolves
 * all four and calls newInstance, building a new data provider each time. create only wraps the
 * providers.
 */
package com.telsavik.airtable.lib;

import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeatureFlagDataProviderImpl_Factory implements Factory<FeatureFlagDataProviderImpl> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<PrefsReader> prefsReaderProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * Resolved in the same get() call as the other three, so building a data provider also fetches
   * an exposure logger each time.
   */
  private final Provider<ExperimentExposureLogger> experimentExposureLoggerProvider;

  /**
   * Stores the providers only; no dependency is looked up until get().
   */
  public FeatureFlagDataProviderImpl_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PrefsReader> prefsReaderProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ExperimentExposureLogger> experimentExposureLoggerProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.prefsReaderProvider = prefsReaderProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.experimentExposureLoggerProvider = experimentExposureLoggerProvider;
  }

  @Override
  public FeatureFlagDataProviderImpl get() {
    // Java evaluates these arguments left to right, so the session repository is fetched first and
    // the exposure logger last, and a failing provider stops the ones after it.
    return newInstance(userSessionRepositoryProvider.get(), prefsReaderProvider.get(), applicationRepositoryProvider.get(), experimentExposureLoggerProvider.get());
  }

  public static FeatureFlagDataProviderImpl_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PrefsReader> prefsReaderProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ExperimentExposureLogger> experimentExposureLoggerProvider) {
    return new FeatureFlagDataProviderImpl_Factory(userSessionRepositoryProvider, prefsReaderProvider, applicationRepositoryProvider, experimentExposureLoggerProvider);
  }

  /**
   * Lets callers that hold all four dependencies build the data provider without providers.
   */
  public static FeatureFlagDataProviderImpl newInstance(
      UserSessionRepository userSessionRepository, PrefsReader prefsReader,
      ApplicationRepository applicationRepository,
      ExperimentExposureLogger experimentExposureLogger) {
    return new FeatureFlagDataProviderImpl(userSessionRepository, prefsReader, applicationRepository, experimentExposureLogger);
  }
}
