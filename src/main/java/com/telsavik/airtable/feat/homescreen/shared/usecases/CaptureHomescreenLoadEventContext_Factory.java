/*
 * Supplies CaptureHomescreenLoadEventContext instances from four providers: the application, core
 * page bundle and workspace repositories, plus a connectivity info source. All four providers are
 * held from construction. get() resolves them in that order and hands them to newInstance, which
 * calls the use case constructor. The static create() is an alternative to the constructor, and
 * newInstance serves callers that already hold the resolved dependencies.
 */
package com.telsavik.airtable.feat.homescreen.shared.usecases;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.network.connectivity.ConnectivityInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CaptureHomescreenLoadEventContext_Factory implements Factory<CaptureHomescreenLoadEventContext> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<CorePageBundleRepository> corePageBundleRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  /**
   * Holds a Provider wrapping the connectivity source, not the source itself; its get() is called
   * once for each get() of this factory.
   */
  private final Provider<ConnectivityInfoProvider> connectivityInfoProvider;

  public CaptureHomescreenLoadEventContext_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CorePageBundleRepository> corePageBundleRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ConnectivityInfoProvider> connectivityInfoProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.corePageBundleRepositoryProvider = corePageBundleRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.connectivityInfoProvider = connectivityInfoProvider;
  }

  @Override
  public CaptureHomescreenLoadEventContext get() {
    // Providers are resolved left to right on each call, so a provider that throws stops
    // construction before later ones are touched. When all four succeed, a new use case object is
    // returned.
    return newInstance(applicationRepositoryProvider.get(), corePageBundleRepositoryProvider.get(), workspaceRepositoryProvider.get(), connectivityInfoProvider.get());
  }

  public static CaptureHomescreenLoadEventContext_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CorePageBundleRepository> corePageBundleRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ConnectivityInfoProvider> connectivityInfoProvider) {
    return new CaptureHomescreenLoadEventContext_Factory(applicationRepositoryProvider, corePageBundleRepositoryProvider, workspaceRepositoryProvider, connectivityInfoProvider);
  }

  /**
   * Wiring is positional, so this parameter order must stay in step with the use case constructor,
   * since get() relies on it.
   */
  public static CaptureHomescreenLoadEventContext newInstance(
      ApplicationRepository applicationRepository,
      CorePageBundleRepository corePageBundleRepository, WorkspaceRepository workspaceRepository,
      ConnectivityInfoProvider connectivityInfoProvider) {
    return new CaptureHomescreenLoadEventContext(applicationRepository, corePageBundleRepository, workspaceRepository, connectivityInfoProvider);
  }
}
