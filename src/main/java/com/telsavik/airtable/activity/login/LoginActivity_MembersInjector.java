/*
 * Fills the injectable fields of a LoginActivity from fifteen providers held since construction.
 * create or the constructor captures the providers; injectMembers then asks each one for a value
 * in a fixed order and hands it to a setter. The first four values go through static methods of
 * the base activity injectors. The remaining eleven are written straight into LoginActivity fields
 * by this class's own static inject methods, which can also be called alone to set one field.
 */
package com.telsavik.airtable.activity.login;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedOutAirtableActivity_MembersInjector;
import com.telsavik.airtable.component.view.SecureBrowserManager;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.metrics.loggers.AirtableAppEventLogger;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.sync.NativeModelEventsProxy;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Supplies the value passed to AirtableBaseActivity_MembersInjector, as do the next two
   * providers; all fifteen providers are final and asked again on every injectMembers call.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Its value goes to LoggedOutAirtableActivity_MembersInjector rather than to a LoginActivity
   * field.
   */
  private final Provider<UiModeProvider> uiModeProvider;

  private final Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider;

  private final Provider<AirtableAppEventLogger> appEventLoggerProvider;

  /**
   * Holds a WebviewUserAgentProvider, an object rather than a string, which
   * injectUserAgentProvider stores as is.
   */
  private final Provider<WebviewUserAgentProvider> userAgentProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the plain String written into LoginActivity.baseUrl.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<SecureBrowserManager> secureBrowserManagerProvider;

  private final Provider<AppLogoutRunner> appLogoutRunnerProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  /**
   * Supplies the kotlinx Json instance stored in LoginActivity.json by the last step of
   * injectMembers.
   */
  private final Provider<Json> jsonProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public LoginActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider,
      Provider<AirtableAppEventLogger> appEventLoggerProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Navigator> navigatorProvider,
      Provider<String> baseUrlProvider, Provider<MobileSessionManager> sessionManagerProvider,
      Provider<SecureBrowserManager> secureBrowserManagerProvider,
      Provider<AppLogoutRunner> appLogoutRunnerProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Json> jsonProvider) {
    this.enterpriseFeatureProvider = enterpriseFeatureProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.uiModeProvider = uiModeProvider;
    this.nativeModelEventsProxyProvider = nativeModelEventsProxyProvider;
    this.appEventLoggerProvider = appEventLoggerProvider;
    this.userAgentProvider = userAgentProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.secureBrowserManagerProvider = secureBrowserManagerProvider;
    this.appLogoutRunnerProvider = appLogoutRunnerProvider;
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Returns the injector typed as MembersInjector of LoginActivity, so callers depend only on
   * injectMembers and not on this class; parameters are positional and must keep the constructor's
   * order.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider,
      Provider<AirtableAppEventLogger> appEventLoggerProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Navigator> navigatorProvider,
      Provider<String> baseUrlProvider, Provider<MobileSessionManager> sessionManagerProvider,
      Provider<SecureBrowserManager> secureBrowserManagerProvider,
      Provider<AppLogoutRunner> appLogoutRunnerProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Json> jsonProvider) {
    return new LoginActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, uiModeProvider, nativeModelEventsProxyProvider, appEventLoggerProvider, userAgentProvider, exceptionLoggerProvider, navigatorProvider, baseUrlProvider, sessionManagerProvider, secureBrowserManagerProvider, appLogoutRunnerProvider, userSharedPreferencesRepositoryProvider, jsonProvider);
  }

  /**
   * Assigns in a fixed order, base activity fields first and LoginActivity's own fields after,
   * with each value obtained right before it is stored. If a provider throws part way, the fields
   * already assigned keep their new values and the rest stay untouched, leaving the instance
   * partly injected.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    // These three values are handed to the static setters of the base activity injector, which
    // this class reuses instead of writing those fields itself.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    LoggedOutAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // From here on, each value is stored by a static method of this class into a field declared on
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
    injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes; that field must be
   * visible from this package, so it cannot be private.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.login.LoginActivity.nativeModelEventsProxy")
  public static void injectNativeModelEventsProxy(LoginActivity instance,
      NativeModelEventsProxy nativeModelEventsProxy) {
    // Stores the argument directly with no null check, so a null from the provider lands in the
    // field unchanged.
    instance.nativeModelEventsProxy = nativeModelEventsProxy;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.login.LoginActivity.appEventLogger")
  public static void injectAppEventLogger(LoginActivity instance,
      AirtableAppEventLogger appEventLogger) {
    instance.appEventLogger = appEventLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.login.LoginActivity.userAgentProvider")
  public static void injectUserAgentProvider(LoginActivity instance,
      WebviewUserAgentProvider userAgentProvider) {
    instance.userAgentProvider = userAgentProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.login.LoginActivity.exceptionLogger")
  public static void injectExceptionLogger(LoginActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.login.LoginActivity.navigator")
  public static void injectNavigator(LoginActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Can be called alone, for example to give a test activity a different base URL without running
   * the rest of injectMembers.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.login.LoginActivity.baseUrl")
  public static void injectBaseUrl(LoginActivity instance, String baseUrl) {
    instance.baseUrl = baseUrl;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.login.LoginActivity.sessionManager")
  public static void injectSessionManager(LoginActivity instance,
      MobileSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.login.LoginActivity.secureBrowserManager")
  public static void injectSecureBrowserManager(LoginActivity instance,
      SecureBrowserManager secureBrowserManager) {
    instance.secureBrowserManager = secureBrowserManager;
  }

  /**
   * Takes the AppLogoutRunner as passed; whether it is a shared instance depends on the provider
   * binding, not on this method.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.login.LoginActivity.appLogoutRunner")
  public static void injectAppLogoutRunner(LoginActivity instance, AppLogoutRunner appLogoutRunner) {
    instance.appLogoutRunner = appLogoutRunner;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.login.LoginActivity.userSharedPreferencesRepository")
  public static void injectUserSharedPreferencesRepository(LoginActivity instance,
      UserSharedPreferencesRepository userSharedPreferencesRepository) {
    instance.userSharedPreferencesRepository = userSharedPreferencesRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.login.LoginActivity.json")
  public static void injectJson(LoginActivity instance, Json json) {
    // Like each static inject method here, this overwrites any earlier value, so calling
    // injectMembers twice replaces every field with the providers' current values.
    instance.json = json;
  }
}
