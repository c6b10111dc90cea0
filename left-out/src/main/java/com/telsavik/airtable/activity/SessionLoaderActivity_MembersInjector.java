/*
 * Fills a SessionLoaderActivity's injected fields from five providers, resolving every one with
 * get() at injection time. injectMembers goes from base to subclass. The resolver is set through
 * the AirtableBaseActivity helper and the web client container through the LoadsWebClientActivity
 * helper. Then come the logger, sync API wrapper and debug monitor that SessionLoaderActivity
 * declares itself.
 */
package com.telsavik.airtable.activity;

import com.telsavik.airtable.activity.base.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.activity.base.LoadsWebClientActivity_MembersInjector;
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitor;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.sync.ObservableResolver;
import com.telsavik.airtable.sync.WebClientContainer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionLoaderActivity_MembersInjector implements MembersInjector<SessionLoaderActivity> {
  private final Provider<ObservableResolver> resolverProvider;

  /**
   * Feeds the mWebClientContainer field inherited from LoadsWebClientActivity, whose onCreate
   * calls initializeWebView on it.
   */
  private final Provider<WebClientContainer> mWebClientContainerProvider;

  private final Provider<HomescreenEventLogger> homescreenLoggerProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<ViewProjectionsDebugMonitor> viewProjectionsDebugMonitorProvider;

  /**
   * Only stores the providers; resolution waits for injectMembers, so each injected activity
   * triggers its own get() calls.
   */
  public SessionLoaderActivity_MembersInjector(Provider<ObservableResolver> resolverProvider,
      Provider<WebClientContainer> mWebClientContainerProvider,
      Provider<HomescreenEventLogger> homescreenLoggerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<ViewProjectionsDebugMonitor> viewProjectionsDebugMonitorProvider) {
    this.resolverProvider = resolverProvider;
    this.mWebClientContainerProvider = mWebClientContainerProvider;
    this.homescreenLoggerProvider = homescreenLoggerProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.viewProjectionsDebugMonitorProvider = viewProjectionsDebugMonitorProvider;
  }

  public static MembersInjector<SessionLoaderActivity> create(
      Provider<ObservableResolver> resolverProvider,
      Provider<WebClientContainer> mWebClientContainerProvider,
      Provider<HomescreenEventLogger> homescreenLoggerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<ViewProjectionsDebugMonitor> viewProjectionsDebugMonitorProvider) {
    return new SessionLoaderActivity_MembersInjector(resolverProvider, mWebClientContainerProvider, homescreenLoggerProvider, modelSyncApiWrapperProvider, viewProjectionsDebugMonitorProvider);
  }

  @Override
  public void injectMembers(SessionLoaderActivity instance) {
    // Reusing the base injectors' static helpers sets the inherited fields exactly as those
    // injectors do.
    AirtableBaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    // Goes through the helper in the base package because mWebClientContainer is package-private
    // in LoadsWebClientActivity and cannot be reached from this package.
    LoadsWebClientActivity_MembersInjector.injectMWebClientContainer(instance, mWebClientContainerProvider.get());
    // Each of the three fields declared on SessionLoaderActivity receives one resolved instance,
    // not a Provider.
    injectHomescreenLogger(instance, homescreenLoggerProvider.get());
    injectModelSyncApiWrapper(instance, modelSyncApiWrapperProvider.get());
    injectViewProjectionsDebugMonitor(instance, viewProjectionsDebugMonitorProvider.get());
  }

  /**
   * Public and static so code outside injectMembers can set the field too. The direct assignment
   * requires homescreenLogger to be visible in this package.
   */
  public static void injectHomescreenLogger(SessionLoaderActivity instance,
      HomescreenEventLogger homescreenLogger) {
    instance.homescreenLogger = homescreenLogger;
  }

  public static void injectModelSyncApiWrapper(SessionLoaderActivity instance,
      ModelSyncApiWrapper modelSyncApiWrapper) {
    instance.modelSyncApiWrapper = modelSyncApiWrapper;
  }

  public static void injectViewProjectionsDebugMonitor(SessionLoaderActivity instance,
      ViewProjectionsDebugMonitor viewProjectionsDebugMonitor) {
    instance.viewProjectionsDebugMonitor = viewProjectionsDebugMonitor;
  }
}
