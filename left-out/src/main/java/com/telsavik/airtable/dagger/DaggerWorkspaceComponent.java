/*
 * Builds a per-workspace graph from one Workspace, exposing the workspace itself and a mutator
 * that WorkspaceModule creates on first request and that is reused afterwards.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Workspace;
import com.telsavik.airtable.model.api.WorkspaceMutator;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerWorkspaceComponent implements WorkspaceComponent {
  private final Workspace workspace;

  private Provider<Workspace> workspaceProvider;

  private Provider<WorkspaceMutator> provideWorkspaceMutatorProvider;

  private DaggerWorkspaceComponent(WorkspaceModule workspaceModuleParam,
      Workspace workspaceParam) {
    this.workspace = workspaceParam;
    initialize(workspaceModuleParam, workspaceParam);
  }

  public static WorkspaceComponent.Builder builder() {
    return new DaggerWorkspaceComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WorkspaceModule workspaceModuleParam,
      final Workspace workspaceParam) {
    this.workspaceProvider = InstanceFactory.create(workspaceParam);
    // The mutator factory holds both the module and the workspace provider; DoubleCheck makes sure
    // the module's method runs at most once per component.
    this.provideWorkspaceMutatorProvider = DoubleCheck.provider(WorkspaceModule_ProvideWorkspaceMutatorFactory.create(workspaceModuleParam, workspaceProvider));
  }

  @Override
  public Workspace workspace() {
    // Returned directly; workspaceProvider wraps the same object.
    return workspace;
  }

  @Override
  public WorkspaceMutator mutator() {
    return provideWorkspaceMutatorProvider.get();
  }

  private static final class Builder implements WorkspaceComponent.Builder {
    private Workspace workspace;

    @Override
    public DaggerWorkspaceComponent.Builder workspace(Workspace workspace) {
      this.workspace = Preconditions.checkNotNull(workspace);
      return this;
    }

    @Override
    public WorkspaceComponent build() {
      Preconditions.checkBuilderRequirement(workspace, Workspace.class);
      // A fresh WorkspaceModule is made for each component because the builder offers no way to
      // pass one in; only the workspace is required, and a missing workspace throws
      // IllegalStateException.
      return new DaggerWorkspaceComponent(new WorkspaceModule(), workspace);
    }
  }
}
