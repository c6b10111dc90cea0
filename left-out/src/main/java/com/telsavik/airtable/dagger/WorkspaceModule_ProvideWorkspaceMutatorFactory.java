/*
 * Builds a WorkspaceMutator from the stored WorkspaceModule and a Workspace drawn from the stored
 * provider, and rejects a null result with a NullPointerException.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Workspace;
import com.telsavik.airtable.model.api.WorkspaceMutator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkspaceModule_ProvideWorkspaceMutatorFactory implements Factory<WorkspaceMutator> {
  private final WorkspaceModule module;

  private final Provider<Workspace> workspaceProvider;

  public WorkspaceModule_ProvideWorkspaceMutatorFactory(WorkspaceModule module,
      Provider<Workspace> workspaceProvider) {
    this.module = module;
    this.workspaceProvider = workspaceProvider;
  }

  @Override
  public WorkspaceMutator get() {
    // The provider is queried on every get(), so each call may see a different Workspace, and the
    // module method runs again each time.
    return provideWorkspaceMutator(module, workspaceProvider.get());
  }

  public static WorkspaceModule_ProvideWorkspaceMutatorFactory create(WorkspaceModule module,
      Provider<Workspace> workspaceProvider) {
    // Each create() builds a new instance because the factory must hold the given module and
    // provider.
    return new WorkspaceModule_ProvideWorkspaceMutatorFactory(module, workspaceProvider);
  }

  public static WorkspaceMutator provideWorkspaceMutator(WorkspaceModule instance,
      Workspace workspace) {
    return Preconditions.checkNotNull(instance.provideWorkspaceMutator(workspace),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
