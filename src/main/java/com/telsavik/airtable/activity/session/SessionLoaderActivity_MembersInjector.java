/*
 * Fills a SessionLoaderActivity's injected fields from seven Dagger providers. The constructor, or
 * create, only stores the providers. injectMembers then calls get() on each provider once per
 * activity and passes the value to a setter. The first three setters come from
 * AirtableBaseActivity's injector, the fourth from LoggedOutAirtableActivity's, and the last three
 * are defined here. The static inject methods assign package-visible fields directly, so each one
 * can also be called on its own to set a single field.
 */
package com.telsavik.airtable.activity.session;

import android.content.SharedPreferences;

import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedOutAirtableActivity_MembersInjector;
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitor;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.navigation.core.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionLoaderActivity_MembersInjector implements MembersInjector<SessionLoaderActivity> {
  // Providers are held rather than values, so each injectMembers call asks get() again; whether
  // that returns a new object or a shared one depends on the binding's scope.
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewProjectionsDebugMonitor> viewProjectionsDebugMonitorProvider;

  private final Provider<HomescreenEventLogger> homescreenLoggerProvider;

  // Nothing is resolved here; the seven providers stay untouched until injectMembers runs.
  public SessionLoaderActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<UiModeProvider> uiModeProvider, Provider<Navigator> navigatorProvider,
      Provider<ViewProjectionsDebugMonitor> viewProjectionsDebugMonitorProvider,
      Provider<HomescreenEventLogger> homescreenLoggerProvider) {
    this.enterpriseFeatureProvider = enterpriseFeatureProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.uiModeProvider = uiModeProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewProjectionsDebugMonitorProvider = viewProjectionsDebugMonitorProvider;
    this.homescreenLoggerProvider = homescreenLoggerProvider;
  }

  // Does the same as the constructor but returns the MembersInjector interface type, so callers
  // need not name this class.
  public static MembersInjector<SessionLoaderActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<UiModeProvider> uiModeProvider, Provider<Navigator> navigatorProvider,
      Provider<ViewProjectionsDebugMonitor> viewProjectionsDebugMonitorProvider,
      Provider<HomescreenEventLogger> homescreenLoggerProvider) {
    return new SessionLoaderActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, uiModeProvider, navigatorProvider, viewProjectionsDebugMonitorProvider, homescreenLoggerProvider);
  }

  @Override
  public void injectMembers(SessionLoaderActivity instance) {
    // Fields are set from the base class down: AirtableBaseActivity, then
    // LoggedOutAirtableActivity, then SessionLoaderActivity. If a provider's get() throws,
    // injection stops at that point and the later fields stay unset.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // The UI mode provider belongs to LoggedOutAirtableActivity, the level between the base class
    // and this activity.
    LoggedOutAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // From here on the setters are this class's own and write fields declared on
    // SessionLoaderActivity.
    injectNavigator(instance, navigatorProvider.get());
    injectViewProjectionsDebugMonitor(instance, viewProjectionsDebugMonitorProvider.get());
    injectHomescreenLogger(instance, homescreenLoggerProvider.get());
  }

  // The annotation records the fully qualified field this setter writes, which ties the static
  // method to SessionLoaderActivity.navigator.
  @InjectedFieldSignature("com.telsavik.airtable.activity.session.SessionLoaderActivity.navigator")
  public static void injectNavigator(SessionLoaderActivity instance, Navigator navigator) {
    // This is a plain field assignment, so the field must be visible from this package and cannot
    // be private.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.session.SessionLoaderActivity.viewProjectionsDebugMonitor")
  public static void injectViewProjectionsDebugMonitor(SessionLoaderActivity instance,
      ViewProjectionsDebugMonitor viewProjectionsDebugMonitor) {
    // Same pattern as the navigator: one assignment, with no check for null.
    instance.viewProjectionsDebugMonitor = viewProjectionsDebugMonitor;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.session.SessionLoaderActivity.homescreenLogger")
  public static void injectHomescreenLogger(SessionLoaderActivity instance,
      HomescreenEventLogger homescreenLogger) {
    instance.homescreenLogger = homescreenLogger;
  }
}
