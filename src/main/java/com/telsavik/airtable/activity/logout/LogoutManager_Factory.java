/*
 * Builds LogoutManager instances for Dagger from twelve providers, one for each constructor
 * argument. The constructor and create() only store the providers, so nothing is resolved while
 * the factory is being wired. Each get() call pulls a value from every provider in the
 * constructor's argument order and passes them to newInstance, which is the single place that
 * calls the LogoutManager constructor. Callers that already hold the twelve values can call
 * newInstance directly and skip the providers. The argument order in the constructor, create(),
 * get() and newInstance must stay aligned with LogoutManager's own constructor.
 */
package com.telsavik.airtable.activity.logout;

import android.content.Context;

import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter;
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey;
import com.telsavik.airtable.android.lib.datastore.SessionAwareUserPreferencesManger;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.app.ApplicationLogoutDatabaseClearer;
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitor;
import com.telsavik.airtable.sync.NativeModelEventsProxy;
import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.realtime.RealtimePushRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LogoutManager_Factory implements Factory<LogoutManager> {
  /**
   * Whatever Context this provider returns is passed straight through as applicationContext, and
   * the factory does not check what kind of Context it is.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider;

  private final Provider<WebClientContainer> webClientContainerProvider;

  private final Provider<RealtimePushRouter> realtimePushRouterProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ViewProjectionsDebugMonitor> viewProjectionsDebugMonitorProvider;

  private final Provider<ApplicationLogoutDatabaseClearer> applicationLogoutDatabaseClearerProvider;

  private final Provider<SessionAwareUserPreferencesManger> sessionAwareUserPreferencesMangerProvider;

  /**
   * Supplies the whole Set of SharedPrefsKey.Data as one object. LogoutManager receives the set
   * itself rather than individual keys, so an empty set is passed through unchanged.
   */
  private final Provider<Set<SharedPrefsKey.Data>> sharedPrefsKeyDataProvider;

  private final Provider<PrefsWriter> prefsWriterProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  /**
   * Passed to LogoutManager as mainDispatcher. The factory does not check which thread this
   * dispatcher uses; it forwards whatever the provider returns.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public LogoutManager_Factory(Provider<Context> applicationContextProvider,
      Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider,
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ViewProjectionsDebugMonitor> viewProjectionsDebugMonitorProvider,
      Provider<ApplicationLogoutDatabaseClearer> applicationLogoutDatabaseClearerProvider,
      Provider<SessionAwareUserPreferencesManger> sessionAwareUserPreferencesMangerProvider,
      Provider<Set<SharedPrefsKey.Data>> sharedPrefsKeyDataProvider,
      Provider<PrefsWriter> prefsWriterProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Only stores the providers; no provider is called here, so building the factory touches none
    // of the dependencies.
    this.applicationContextProvider = applicationContextProvider;
    this.nativeModelEventsProxyProvider = nativeModelEventsProxyProvider;
    this.webClientContainerProvider = webClientContainerProvider;
    this.realtimePushRouterProvider = realtimePushRouterProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.viewProjectionsDebugMonitorProvider = viewProjectionsDebugMonitorProvider;
    this.applicationLogoutDatabaseClearerProvider = applicationLogoutDatabaseClearerProvider;
    this.sessionAwareUserPreferencesMangerProvider = sessionAwareUserPreferencesMangerProvider;
    this.sharedPrefsKeyDataProvider = sharedPrefsKeyDataProvider;
    this.prefsWriterProvider = prefsWriterProvider;
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public LogoutManager get() {
    // Calls get() on all twelve providers on every call, in argument order, so each LogoutManager
    // receives the values current at that moment. Whether two managers share a dependency follows
    // that provider's binding scope, not this factory.
    return newInstance(applicationContextProvider.get(), nativeModelEventsProxyProvider.get(), webClientContainerProvider.get(), realtimePushRouterProvider.get(), userSessionRepositoryProvider.get(), viewProjectionsDebugMonitorProvider.get(), applicationLogoutDatabaseClearerProvider.get(), sessionAwareUserPreferencesMangerProvider.get(), sharedPrefsKeyDataProvider.get(), prefsWriterProvider.get(), userSharedPreferencesRepositoryProvider.get(), mainDispatcherProvider.get());
  }

  public static LogoutManager_Factory create(Provider<Context> applicationContextProvider,
      Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider,
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ViewProjectionsDebugMonitor> viewProjectionsDebugMonitorProvider,
      Provider<ApplicationLogoutDatabaseClearer> applicationLogoutDatabaseClearerProvider,
      Provider<SessionAwareUserPreferencesManger> sessionAwareUserPreferencesMangerProvider,
      Provider<Set<SharedPrefsKey.Data>> sharedPrefsKeyDataProvider,
      Provider<PrefsWriter> prefsWriterProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Static counterpart of the constructor, taking the same twelve providers in the same order.
    return new LogoutManager_Factory(applicationContextProvider, nativeModelEventsProxyProvider, webClientContainerProvider, realtimePushRouterProvider, userSessionRepositoryProvider, viewProjectionsDebugMonitorProvider, applicationLogoutDatabaseClearerProvider, sessionAwareUserPreferencesMangerProvider, sharedPrefsKeyDataProvider, prefsWriterProvider, userSharedPreferencesRepositoryProvider, mainDispatcherProvider);
  }

  public static LogoutManager newInstance(Context applicationContext,
      NativeModelEventsProxy nativeModelEventsProxy, WebClientContainer webClientContainer,
      RealtimePushRouter realtimePushRouter, UserSessionRepository userSessionRepository,
      ViewProjectionsDebugMonitor viewProjectionsDebugMonitor,
      ApplicationLogoutDatabaseClearer applicationLogoutDatabaseClearer,
      SessionAwareUserPreferencesManger sessionAwareUserPreferencesManger,
      Set<SharedPrefsKey.Data> sharedPrefsKeyData, PrefsWriter prefsWriter,
      UserSharedPreferencesRepository userSharedPreferencesRepository,
      CoroutineDispatcher mainDispatcher) {
    // Plain constructor call with already resolved values. get() routes through here, so the
    // argument order is kept in one place.
    return new LogoutManager(applicationContext, nativeModelEventsProxy, webClientContainer, realtimePushRouter, userSessionRepository, viewProjectionsDebugMonitor, applicationLogoutDatabaseClearer, sessionAwareUserPreferencesManger, sharedPrefsKeyData, prefsWriter, userSharedPreferencesRepository, mainDispatcher);
  }
}
