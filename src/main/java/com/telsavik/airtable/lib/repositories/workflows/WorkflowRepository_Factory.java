/*
 * Produces WorkflowRepository for Dagger from two dependencies in this package: the
 * trigger-connections repository and the TriggerWorkflowPlugin. The repository is requested
 * through its interface type rather than the Impl class. Both come from providers stored at
 * construction and resolved only when get runs.
 */
package com.telsavik.airtable.lib.repositories.workflows;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkflowRepository_Factory implements Factory<WorkflowRepository> {
  /**
   * Bound to the interface, so this provider supplies whatever object the graph maps
   * CoreWorkflowTriggerConnectionsRepository to.
   */
  private final Provider<CoreWorkflowTriggerConnectionsRepository> coreWorkflowTriggerConnectionsRepositoryProvider;

  private final Provider<TriggerWorkflowPlugin> triggerWorkflowPluginProvider;

  public WorkflowRepository_Factory(
      Provider<CoreWorkflowTriggerConnectionsRepository> coreWorkflowTriggerConnectionsRepositoryProvider,
      Provider<TriggerWorkflowPlugin> triggerWorkflowPluginProvider) {
    this.coreWorkflowTriggerConnectionsRepositoryProvider = coreWorkflowTriggerConnectionsRepositoryProvider;
    this.triggerWorkflowPluginProvider = triggerWorkflowPluginProvider;
  }

  @Override
  public WorkflowRepository get() {
    // Because Java evaluates arguments left to right, the connections repository is obtained
    // before the plugin. A new WorkflowRepository is built on every call.
    return newInstance(coreWorkflowTriggerConnectionsRepositoryProvider.get(), triggerWorkflowPluginProvider.get());
  }

  public static WorkflowRepository_Factory create(
      Provider<CoreWorkflowTriggerConnectionsRepository> coreWorkflowTriggerConnectionsRepositoryProvider,
      Provider<TriggerWorkflowPlugin> triggerWorkflowPluginProvider) {
    return new WorkflowRepository_Factory(coreWorkflowTriggerConnectionsRepositoryProvider, triggerWorkflowPluginProvider);
  }

  public static WorkflowRepository newInstance(
      CoreWorkflowTriggerConnectionsRepository coreWorkflowTriggerConnectionsRepository,
      TriggerWorkflowPlugin triggerWorkflowPlugin) {
    return new WorkflowRepository(coreWorkflowTriggerConnectionsRepository, triggerWorkflowPlugin);
  }
}
