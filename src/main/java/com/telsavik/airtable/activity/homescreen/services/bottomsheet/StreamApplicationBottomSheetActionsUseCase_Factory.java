/*
 * Assembles StreamApplicationBottomSheetActionsUseCase from three dependencies, an
 * ApplicationRepository, a HomescreenRepository and a PermissionsManager, each obtained from its
 * own provider. The constructor or create stores the providers in final fields, and they are not
 * called until get(). Every later get() calls them again, so each call returns a new use case
 * built from whatever the providers return at that moment.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StreamApplicationBottomSheetActionsUseCase_Factory implements Factory<StreamApplicationBottomSheetActionsUseCase> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public StreamApplicationBottomSheetActionsUseCase_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public StreamApplicationBottomSheetActionsUseCase get() {
    // Providers are resolved in the order application, homescreen, permissions, and a failure in
    // one leaves the later ones uncalled.
    return newInstance(applicationRepositoryProvider.get(), homescreenRepositoryProvider.get(), permissionsManagerProvider.get());
  }

  public static StreamApplicationBottomSheetActionsUseCase_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new StreamApplicationBottomSheetActionsUseCase_Factory(applicationRepositoryProvider, homescreenRepositoryProvider, permissionsManagerProvider);
  }

  // Direct construction path for callers that already hold all three objects; it skips the
  // providers entirely and performs no null checks.
  public static StreamApplicationBottomSheetActionsUseCase newInstance(
      ApplicationRepository applicationRepository, HomescreenRepository homescreenRepository,
      PermissionsManager permissionsManager) {
    return new StreamApplicationBottomSheetActionsUseCase(applicationRepository, homescreenRepository, permissionsManager);
  }
}
