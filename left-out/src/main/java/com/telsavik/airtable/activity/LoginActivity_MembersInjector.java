/*
 * Fills the dependency fields of a LoginActivity under Dagger's MembersInjector contract. Twelve
 * providers are captured once, through create or the constructor. Each call to injectMembers asks
 * every provider for a value once and writes that value into the activity. The first three values
 * go through the static helpers of AirtableBaseActivity_MembersInjector and the other nine through
 * this class's own static setters, which can also be called alone to set a single field.
 */
package com.telsavik.airtable.activity;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.component.view.SecureBrowserManager;
import com.telsavik.airtable.metrics.loggers.AirtableAppEventLogger;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.sync.NativeModelEventsProxy;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.http.errors.GenericHttpErrorPublisher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is resolved until injectMembers runs. One
 * injector can therefore fill any number of activities, and each one gets its own round of get()
 * calls.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider;

  private final Provider<AirtableAppEventLogger> appEventLoggerProvider;

  private final Provider<WebviewUserAgentProvider> userAgentProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * The only String dependency. Whatever its get() returns becomes the activity's baseUrl as is,
   * with no check for null or format.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<SecureBrowserManager> secureBrowserManagerProvider;

  private final Provider<AppLogoutRunner> appLogoutRunnerProvider;

  /**
   * The parameters are positional and create passes them in this same order. Adding or reordering
   * a dependency means changing this signature, the one on create, and the call inside create
   * together.
   */
  public LoginActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider,
      Provider<AirtableAppEventLogger> appEventLoggerProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Navigator> navigatorProvider,
      Provider<String> baseUrlProvider, Provider<MobileSessionManager> sessionManagerProvider,
      Provider<SecureBrowserManager> secureBrowserManagerProvider,
      Provider<AppLogoutRunner> appLogoutRunnerProvider) {
    this.enterpriseFeatureProvider = enterpriseFeatureProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.nativeModelEventsProxyProvider = nativeModelEventsProxyProvider;
    this.appEventLoggerProvider = appEventLoggerProvider;
    this.userAgentProvider = userAgentProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.secureBrowserManagerProvider = secureBrowserManagerProvider;
    this.appLogoutRunnerProvider = appLogoutRunnerProvider;
  }

  /**
   * Forwards its arguments unchanged, in the same order, to the constructor and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider,
      Provider<AirtableAppEventLogger> appEventLoggerProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Navigator> navigatorProvider,
      Provider<String> baseUrlProvider, Provider<MobileSessionManager> sessionManagerProvider,
      Provider<SecureBrowserManager> secureBrowserManagerProvider,
      Provider<AppLogoutRunner> appLogoutRunnerProvider) {
    return new LoginActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, nativeModelEventsProxyProvider, appEventLoggerProvider, userAgentProvider, exceptionLoggerProvider, navigatorProvider, baseUrlProvider, sessionManagerProvider, secureBrowserManagerProvider, appLogoutRunnerProvider);
  }

  /**
   * Base-activity fields are written first, then the rest. If any get() throws, injection stops at
   * that point and the fields already written stay set, which leaves the activity only partly
   * filled. Nothing here checks for null, so a null from a provider is stored as is.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // From here on the setters belong to this class and cover the nine fields written directly on
    // LoginActivity.
    injectNativeModelEventsProxy(instance, nativeModelEventsProxyProvider.get());
    injectAppEventLogger(instance, appEventLoggerProvider.get());
    injectUserAgentProvider(instance, userAgentProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectBaseUrl(instance, baseUrlProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSecureBrowserManager(instance, secureBrowserManagerProvider.get());
    injectAppLogoutRunner(instance, appLogoutRunnerProvider.get());
  }

  /**
   * Each static setter assigns straight to a field of the activity from another class in the same
   * package, so those fields cannot be private. Calling a setter on its own replaces one
   * dependency without running injectMembers.
   */
  public static void injectNativeModelEventsProxy(LoginActivity instance,
      NativeModelEventsProxy nativeModelEventsProxy) {
    instance.nativeModelEventsProxy = nativeModelEventsProxy;
  }

  public static void injectAppEventLogger(LoginActivity instance,
      AirtableAppEventLogger appEventLogger) {
    instance.appEventLogger = appEventLogger;
  }

  public static void injectUserAgentProvider(LoginActivity instance,
      WebviewUserAgentProvider userAgentProvider) {
    instance.userAgentProvider = userAgentProvider;
  }

  public static void injectExceptionLogger(LoginActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  public static void injectNavigator(LoginActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectBaseUrl(LoginActivity instance, String baseUrl) {
    instance.baseUrl = baseUrl;
  }

  public static void injectSessionManager(LoginActivity instance,
      MobileSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSecureBrowserManager(LoginActivity instance,
      SecureBrowserManager secureBrowserManager) {
    instance.secureBrowserManager = secureBrowserManager;
  }

  public static void injectAppLogoutRunner(LoginActivity instance,
      AppLogoutRunner appLogoutRunner) {
    instance.appLogoutRunner = appLogoutRunner;
  }
}
