/*
 * Builds HomescreenRefreshPlugin objects from three providers: a homescreen repository, a
 * load-event context capturer and a homescreen event logger. Each get() takes one value from every
 * provider and passes them to the plugin's constructor through newInstance. create() and the
 * public constructor produce the same factory. newInstance can be called directly when the three
 * dependencies are already in hand.
 */
package com.telsavik.airtable.feat.homescreen.shared.delegates;

import com.telsavik.airtable.feat.homescreen.shared.usecases.CaptureHomescreenLoadEventContext;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomescreenRefreshPlugin_Factory implements Factory<HomescreenRefreshPlugin> {
  /**
   * Providers are stored rather than resolved here, so nothing is created until get() runs, and
   * each provider decides whether it hands back a shared or a fresh object.
   */
  private final Provider<HomescreenRepository> homeScreenRepositoryProvider;

  private final Provider<CaptureHomescreenLoadEventContext> captureHomescreenLoadEventContextProvider;

  private final Provider<HomescreenEventLogger> homescreenEventLoggerProvider;

  public HomescreenRefreshPlugin_Factory(
      Provider<HomescreenRepository> homeScreenRepositoryProvider,
      Provider<CaptureHomescreenLoadEventContext> captureHomescreenLoadEventContextProvider,
      Provider<HomescreenEventLogger> homescreenEventLoggerProvider) {
    this.homeScreenRepositoryProvider = homeScreenRepositoryProvider;
    this.captureHomescreenLoadEventContextProvider = captureHomescreenLoadEventContextProvider;
    this.homescreenEventLoggerProvider = homescreenEventLoggerProvider;
  }

  @Override
  public HomescreenRefreshPlugin get() {
    // Each call constructs a new plugin, and the argument order must match newInstance and the
    // plugin constructor: repository first, then context capturer, then logger.
    return newInstance(homeScreenRepositoryProvider.get(), captureHomescreenLoadEventContextProvider.get(), homescreenEventLoggerProvider.get());
  }

  public static HomescreenRefreshPlugin_Factory create(
      Provider<HomescreenRepository> homeScreenRepositoryProvider,
      Provider<CaptureHomescreenLoadEventContext> captureHomescreenLoadEventContextProvider,
      Provider<HomescreenEventLogger> homescreenEventLoggerProvider) {
    return new HomescreenRefreshPlugin_Factory(homeScreenRepositoryProvider, captureHomescreenLoadEventContextProvider, homescreenEventLoggerProvider);
  }

  public static HomescreenRefreshPlugin newInstance(HomescreenRepository homeScreenRepository,
      CaptureHomescreenLoadEventContext captureHomescreenLoadEventContext,
      HomescreenEventLogger homescreenEventLogger) {
    return new HomescreenRefreshPlugin(homeScreenRepository, captureHomescreenLoadEventContext, homescreenEventLogger);
  }
}
