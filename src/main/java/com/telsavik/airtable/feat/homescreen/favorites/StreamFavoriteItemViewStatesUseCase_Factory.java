/*
 * Creates StreamFavoriteItemViewStatesUseCase objects from seven dependency providers: homescreen,
 * application, workspace and page bundle repositories, an icon use case, a homescreen event logger
 * and a load event context capture. The constructor and create store the providers unchanged;
 * get() resolves all seven and hands them to newInstance, which passes them to the use case
 * constructor in the same order. The factory keeps no built instance, so each get() yields a new
 * use case.
 */
package com.telsavik.airtable.feat.homescreen.favorites;

import com.telsavik.airtable.feat.homescreen.shared.usecases.CaptureHomescreenLoadEventContext;
import com.telsavik.airtable.feat.homescreen.shared.usecases.GetHomescreenItemIconUseCase;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamFavoriteItemViewStatesUseCase_Factory implements Factory<StreamFavoriteItemViewStatesUseCase> {
  /**
   * Each provider field is read only in get(); none is checked for null here, so a null provider
   * surfaces as a NullPointerException on the first get() rather than at construction.
   */
  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<PageBundleRepository> pageBundleRepositoryProvider;

  private final Provider<GetHomescreenItemIconUseCase> getHomescreenItemIconProvider;

  private final Provider<HomescreenEventLogger> homescreenEventLoggerProvider;

  private final Provider<CaptureHomescreenLoadEventContext> captureHomescreenLoadEventContextProvider;

  public StreamFavoriteItemViewStatesUseCase_Factory(
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<GetHomescreenItemIconUseCase> getHomescreenItemIconProvider,
      Provider<HomescreenEventLogger> homescreenEventLoggerProvider,
      Provider<CaptureHomescreenLoadEventContext> captureHomescreenLoadEventContextProvider) {
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.getHomescreenItemIconProvider = getHomescreenItemIconProvider;
    this.homescreenEventLoggerProvider = homescreenEventLoggerProvider;
    this.captureHomescreenLoadEventContextProvider = captureHomescreenLoadEventContextProvider;
  }

  @Override
  public StreamFavoriteItemViewStatesUseCase get() {
    // Providers are called left to right in constructor-parameter order; if any one throws, the
    // remaining ones are not resolved and no use case is built.
    return newInstance(homescreenRepositoryProvider.get(), applicationRepositoryProvider.get(), workspaceRepositoryProvider.get(), pageBundleRepositoryProvider.get(), getHomescreenItemIconProvider.get(), homescreenEventLoggerProvider.get(), captureHomescreenLoadEventContextProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor; the seven Provider types are all
   * distinct generic types, so a reordered call fails to compile rather than swapping
   * dependencies.
   */
  public static StreamFavoriteItemViewStatesUseCase_Factory create(
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<GetHomescreenItemIconUseCase> getHomescreenItemIconProvider,
      Provider<HomescreenEventLogger> homescreenEventLoggerProvider,
      Provider<CaptureHomescreenLoadEventContext> captureHomescreenLoadEventContextProvider) {
    return new StreamFavoriteItemViewStatesUseCase_Factory(homescreenRepositoryProvider, applicationRepositoryProvider, workspaceRepositoryProvider, pageBundleRepositoryProvider, getHomescreenItemIconProvider, homescreenEventLoggerProvider, captureHomescreenLoadEventContextProvider);
  }

  /**
   * Builds the use case straight from already resolved dependencies, skipping the providers; get()
   * uses it, and code holding instances can call it too. No argument is checked here, so any null
   * reaches the use case constructor as given.
   */
  public static StreamFavoriteItemViewStatesUseCase newInstance(
      HomescreenRepository homescreenRepository, ApplicationRepository applicationRepository,
      WorkspaceRepository workspaceRepository, PageBundleRepository pageBundleRepository,
      GetHomescreenItemIconUseCase getHomescreenItemIcon,
      HomescreenEventLogger homescreenEventLogger,
      CaptureHomescreenLoadEventContext captureHomescreenLoadEventContext) {
    return new StreamFavoriteItemViewStatesUseCase(homescreenRepository, applicationRepository, workspaceRepository, pageBundleRepository, getHomescreenItemIcon, homescreenEventLogger, captureHomescreenLoadEventContext);
  }
}
