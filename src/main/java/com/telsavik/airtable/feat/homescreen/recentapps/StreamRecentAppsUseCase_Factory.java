/*
 * Builds StreamRecentAppsUseCase objects for Dagger from six injected dependencies. The
 * constructor only stores providers. Each get() call reads every provider once and passes the
 * values to the static newInstance, which calls the use case constructor with the arguments in the
 * same order. The static create gives a way to build the factory without calling the constructor
 * directly. newInstance can build a use case straight from ready objects. Its result type matches
 * what RecentAppsScreenViewModel_Factory's streamRecentAppsProvider supplies.
 */
package com.telsavik.airtable.feat.homescreen.recentapps;

import com.telsavik.airtable.feat.homescreen.shared.usecases.CaptureHomescreenLoadEventContext;
import com.telsavik.airtable.feat.homescreen.shared.usecases.GetHomescreenItemIconUseCase;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamRecentAppsUseCase_Factory implements Factory<StreamRecentAppsUseCase> {
  /**
   * Providers are held in place of objects, so no dependency is resolved until get() runs. The
   * factory itself can be built before any repository or logger exists.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<GetHomescreenItemIconUseCase> getHomescreenItemIconProvider;

  private final Provider<HomescreenEventLogger> homescreenEventLoggerProvider;

  private final Provider<CaptureHomescreenLoadEventContext> captureHomescreenLoadEventContextProvider;

  /**
   * Only assigns the fields and makes no checks. A null provider is accepted here and fails only
   * when get() calls it.
   */
  public StreamRecentAppsUseCase_Factory(Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<GetHomescreenItemIconUseCase> getHomescreenItemIconProvider,
      Provider<HomescreenEventLogger> homescreenEventLoggerProvider,
      Provider<CaptureHomescreenLoadEventContext> captureHomescreenLoadEventContextProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.getHomescreenItemIconProvider = getHomescreenItemIconProvider;
    this.homescreenEventLoggerProvider = homescreenEventLoggerProvider;
    this.captureHomescreenLoadEventContextProvider = captureHomescreenLoadEventContextProvider;
  }

  @Override
  public StreamRecentAppsUseCase get() {
    // One call asks each of the six providers exactly once. The resulting use case is built from
    // one value of each dependency, taken at that moment.
    return newInstance(applicationRepositoryProvider.get(), homescreenRepositoryProvider.get(), permissionsManagerProvider.get(), getHomescreenItemIconProvider.get(), homescreenEventLoggerProvider.get(), captureHomescreenLoadEventContextProvider.get());
  }

  /**
   * Returns a new factory each time, unlike the key-set factories, which share a single instance.
   */
  public static StreamRecentAppsUseCase_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<GetHomescreenItemIconUseCase> getHomescreenItemIconProvider,
      Provider<HomescreenEventLogger> homescreenEventLoggerProvider,
      Provider<CaptureHomescreenLoadEventContext> captureHomescreenLoadEventContextProvider) {
    return new StreamRecentAppsUseCase_Factory(applicationRepositoryProvider, homescreenRepositoryProvider, permissionsManagerProvider, getHomescreenItemIconProvider, homescreenEventLoggerProvider, captureHomescreenLoadEventContextProvider);
  }

  /**
   * Builds the use case directly from ready dependencies. get() goes through here too, so both
   * paths run the same constructor call with the same argument order.
   */
  public static StreamRecentAppsUseCase newInstance(ApplicationRepository applicationRepository,
      HomescreenRepository homescreenRepository, PermissionsManager permissionsManager,
      GetHomescreenItemIconUseCase getHomescreenItemIcon, HomescreenEventLogger homescreenEventLogger,
      CaptureHomescreenLoadEventContext captureHomescreenLoadEventContext) {
    return new StreamRecentAppsUseCase(applicationRepository, homescreenRepository, permissionsManager, getHomescreenItemIcon, homescreenEventLogger, captureHomescreenLoadEventContext);
  }
}
