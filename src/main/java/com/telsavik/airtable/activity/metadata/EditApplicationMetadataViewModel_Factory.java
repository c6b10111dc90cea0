/*
 * Builds EditApplicationMetadataViewModel instances from three providers: a HomescreenRepository,
 * an ApplicationRepository and a PermissionsManager. The constructor and create() only store the
 * providers. get() resolves all three on each call and passes them to newInstance, which calls the
 * ViewModel constructor with the arguments in that same order.
 */
package com.telsavik.airtable.activity.metadata;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditApplicationMetadataViewModel_Factory implements Factory<EditApplicationMetadataViewModel> {
  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public EditApplicationMetadataViewModel_Factory(
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public EditApplicationMetadataViewModel get() {
    // Makes one get() call per provider for each ViewModel. Whether repositories are shared
    // between ViewModels follows each binding's scope, not this factory.
    return newInstance(homescreenRepositoryProvider.get(), applicationRepositoryProvider.get(), permissionsManagerProvider.get());
  }

  public static EditApplicationMetadataViewModel_Factory create(
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    // Static counterpart of the constructor, with the same parameter order.
    return new EditApplicationMetadataViewModel_Factory(homescreenRepositoryProvider, applicationRepositoryProvider, permissionsManagerProvider);
  }

  public static EditApplicationMetadataViewModel newInstance(
      HomescreenRepository homescreenRepository, ApplicationRepository applicationRepository,
      PermissionsManager permissionsManager) {
    // Can be called without providers when the three values are already at hand; get() also goes
    // through it.
    return new EditApplicationMetadataViewModel(homescreenRepository, applicationRepository, permissionsManager);
  }
}
