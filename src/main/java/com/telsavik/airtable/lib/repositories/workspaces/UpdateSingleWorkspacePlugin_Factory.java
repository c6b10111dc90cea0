/*
 * Supplies UpdateSingleWorkspacePlugin to Dagger. Its only dependency is a
 * CoreWorkspaceRepository, requested by its interface type and resolved from the stored provider
 * each time get runs.
 */
package com.telsavik.airtable.lib.repositories.workspaces;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateSingleWorkspacePlugin_Factory implements Factory<UpdateSingleWorkspacePlugin> {
  private final Provider<CoreWorkspaceRepository> coreWorkspaceRepositoryProvider;

  public UpdateSingleWorkspacePlugin_Factory(
      Provider<CoreWorkspaceRepository> coreWorkspaceRepositoryProvider) {
    this.coreWorkspaceRepositoryProvider = coreWorkspaceRepositoryProvider;
  }

  @Override
  public UpdateSingleWorkspacePlugin get() {
    // Nothing is cached here, so each call yields a separate plugin even when the repository
    // provider returns the same object.
    return newInstance(coreWorkspaceRepositoryProvider.get());
  }

  public static UpdateSingleWorkspacePlugin_Factory create(
      Provider<CoreWorkspaceRepository> coreWorkspaceRepositoryProvider) {
    return new UpdateSingleWorkspacePlugin_Factory(coreWorkspaceRepositoryProvider);
  }

  public static UpdateSingleWorkspacePlugin newInstance(
      CoreWorkspaceRepository coreWorkspaceRepository) {
    return new UpdateSingleWorkspacePlugin(coreWorkspaceRepository);
  }
}
