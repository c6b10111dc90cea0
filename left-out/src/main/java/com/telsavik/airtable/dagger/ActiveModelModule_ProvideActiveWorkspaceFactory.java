/*
 * Adapts ActiveModelModule's active workspace binding to a Dagger Factory. get takes a Supplier of
 * WorkspaceDependency from the injected provider and hands it to the module singleton, which
 * returns the Workspace. Each call resolves again and keeps nothing. The static methods reach the
 * same binding without a factory instance.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Workspace;

import dagger.internal.Factory;

import java.util.function.Supplier;

import javax.inject.Provider;

public final class ActiveModelModule_ProvideActiveWorkspaceFactory implements Factory<Workspace> {
  private final Provider<Supplier<WorkspaceDependency>> workspaceComponentProvider;

  public ActiveModelModule_ProvideActiveWorkspaceFactory(
      Provider<Supplier<WorkspaceDependency>> workspaceComponentProvider) {
    this.workspaceComponentProvider = workspaceComponentProvider;
  }

  @Override
  public Workspace get() {
    // The supplier itself is fetched per call, so the factory is fixed to no single workspace.
    return provideActiveWorkspace(workspaceComponentProvider.get());
  }

  public static ActiveModelModule_ProvideActiveWorkspaceFactory create(
      Provider<Supplier<WorkspaceDependency>> workspaceComponentProvider) {
    return new ActiveModelModule_ProvideActiveWorkspaceFactory(workspaceComponentProvider);
  }

  public static Workspace provideActiveWorkspace(
      Supplier<WorkspaceDependency> workspaceComponent) {
    return ActiveModelModule.INSTANCE.provideActiveWorkspace(workspaceComponent);
  }
}
