/*
 * Fills the injectable fields of a WebViewActivity from fifteen Dagger providers. The constructor
 * and the static create factory only store the providers, so no dependency is resolved until
 * injectMembers runs. Each injectMembers call then calls get() on every provider once and writes
 * the results in a fixed order. The first four values go through the AirtableBaseActivity and
 * LoggedOutAirtableActivity injectors, and the other eleven go through this class's own static
 * inject methods, each of which assigns one field directly.
 */
package com.telsavik.airtable.activity;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedOutAirtableActivity_MembersInjector;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.model.lib.events.ApplicationEvent;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.navigation.deeplink.DeeplinkLauncher;
import com.telsavik.airtable.navigation.deeplink.DeeplinkMatcher;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Holds no state other than the final provider references, so one instance can inject any number
 * of activities; each call receives whatever its providers return at that moment.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<Observable<ApplicationEvent>> applicationObservableProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<WebviewUserAgentProvider> userAgentProvider;

  /**
   * Supplies the Scheduler that injectMainThreadScheduler stores. That method carries the
   * MainThreadScheduler qualifier, which marks which of possibly several Scheduler bindings is
   * meant.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<DeeplinkMatcher> deeplinkMatcherProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<DeeplinkLauncher> deeplinkLauncherProvider;

  /**
   * A bare String provider; the value is read once per injection and copied into the activity's
   * baseUrl field.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building the injector creates no
   * dependencies. The parameter order here, in create and in the graph wiring that calls them must
   * stay aligned.
   */
  public WebViewActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<Observable<ApplicationEvent>> applicationObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<DeeplinkMatcher> deeplinkMatcherProvider, Provider<Navigator> navigatorProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<DeeplinkLauncher> deeplinkLauncherProvider,
      Provider<String> baseUrlProvider) {
    this.enterpriseFeatureProvider = enterpriseFeatureProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.uiModeProvider = uiModeProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.applicationObservableProvider = applicationObservableProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userAgentProvider = userAgentProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.deeplinkMatcherProvider = deeplinkMatcherProvider;
    this.navigatorProvider = navigatorProvider;
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
    this.deeplinkLauncherProvider = deeplinkLauncherProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It returns the
   * MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<Observable<ApplicationEvent>> applicationObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<DeeplinkMatcher> deeplinkMatcherProvider, Provider<Navigator> navigatorProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<DeeplinkLauncher> deeplinkLauncherProvider, Provider<String> baseUrlProvider) {
    return new WebViewActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, uiModeProvider, featureFlagDataProvider, sessionManagerProvider, applicationObservableProvider, exceptionLoggerProvider, userAgentProvider, mainThreadSchedulerProvider, deeplinkMatcherProvider, navigatorProvider, userSharedPreferencesRepositoryProvider, deeplinkLauncherProvider, baseUrlProvider);
  }

  /**
   * Base-class fields are written first, then WebViewActivity's own. Every provider is queried
   * exactly once per call, so a provider that hands out new objects gives this activity its own
   * copy of each.
   */
  @Override
  public void injectMembers(WebViewActivity instance) {
    // These four fields are declared higher up the activity hierarchy, so the base classes'
    // injector methods set them; CategoryActivity_MembersInjector reuses the same
    // AirtableBaseActivity methods.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    LoggedOutAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // From here on, each value goes to a field declared on WebViewActivity through the static
    // methods below.
    injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    // Only the Observable reference is stored; nothing here subscribes to it, so no events flow
    // until the activity subscribes itself.
    injectApplicationObservable(instance, applicationObservableProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectUserAgentProvider(instance, userAgentProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectDeeplinkMatcher(instance, deeplinkMatcherProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    injectDeeplinkLauncher(instance, deeplinkLauncherProvider.get());
    // The base URL is resolved at injection time; changing the binding later does not update an
    // activity that has already been injected.
    injectBaseUrl(instance, baseUrlProvider.get());
  }

  /**
   * InjectedFieldSignature names the exact field each static method writes. Because the method
   * assigns the field from this class, the field must be visible within the package and cannot be
   * private; any setter logic on the activity is bypassed.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.WebViewActivity.featureFlagDataProvider")
  public static void injectFeatureFlagDataProvider(WebViewActivity instance,
      FeatureFlagDataProvider featureFlagDataProvider) {
    instance.featureFlagDataProvider = featureFlagDataProvider;
  }

  /**
   * Writes the session manager reference straight into the field, replacing any earlier value;
   * calling this twice keeps only the last one.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.WebViewActivity.sessionManager")
  public static void injectSessionManager(WebViewActivity instance,
      MobileSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.WebViewActivity.applicationObservable")
  public static void injectApplicationObservable(WebViewActivity instance,
      Observable<ApplicationEvent> applicationObservable) {
    instance.applicationObservable = applicationObservable;
  }

  /**
   * Public and static so the field can be set on its own, without building the whole injector or
   * fetching the other providers.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.WebViewActivity.exceptionLogger")
  public static void injectExceptionLogger(WebViewActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.WebViewActivity.userAgentProvider")
  public static void injectUserAgentProvider(WebViewActivity instance,
      WebviewUserAgentProvider userAgentProvider) {
    instance.userAgentProvider = userAgentProvider;
  }

  /**
   * Note that the qualifier sits on this method; the value injectMembers passes in comes from
   * mainThreadSchedulerProvider.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.WebViewActivity.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(WebViewActivity instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.WebViewActivity.deeplinkMatcher")
  public static void injectDeeplinkMatcher(WebViewActivity instance,
      DeeplinkMatcher deeplinkMatcher) {
    instance.deeplinkMatcher = deeplinkMatcher;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.WebViewActivity.navigator")
  public static void injectNavigator(WebViewActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.WebViewActivity.userSharedPreferencesRepository")
  public static void injectUserSharedPreferencesRepository(WebViewActivity instance,
      UserSharedPreferencesRepository userSharedPreferencesRepository) {
    instance.userSharedPreferencesRepository = userSharedPreferencesRepository;
  }

  /**
   * Like the other inject methods, this performs no check on its argument, so a null from the
   * provider is stored as-is.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.WebViewActivity.deeplinkLauncher")
  public static void injectDeeplinkLauncher(WebViewActivity instance,
      DeeplinkLauncher deeplinkLauncher) {
    instance.deeplinkLauncher = deeplinkLauncher;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.WebViewActivity.baseUrl")
  public static void injectBaseUrl(WebViewActivity instance, String baseUrl) {
    instance.baseUrl = baseUrl;
  }
}
