/*
 * Builds StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase objects from three
 * providers: permissions manager, restricted-license manager and exception logger. get() resolves
 * all three and passes them to newInstance, which calls the constructor directly. create wraps
 * providers, and newInstance skips providers entirely when values are already at hand.
 */
package com.telsavik.airtable.activity.collab;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.permissions.RestrictedLicenseManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase_Factory implements Factory<StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase_Factory(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.restrictedLicenseManagerProvider = restrictedLicenseManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase get() {
    return newInstance(permissionsManagerProvider.get(), restrictedLicenseManagerProvider.get(), exceptionLoggerProvider.get());
  }

  public static StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase_Factory(permissionsManagerProvider, restrictedLicenseManagerProvider, exceptionLoggerProvider);
  }

  /**
   * Constructs the use case straight from concrete values in the same parameter order as the
   * constructor, with no provider lookups and no null checks.
   */
  public static StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase newInstance(
      PermissionsManager permissionsManager, RestrictedLicenseManager restrictedLicenseManager,
      ExceptionLogger exceptionLogger) {
    return new StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase(permissionsManager, restrictedLicenseManager, exceptionLogger);
  }
}
