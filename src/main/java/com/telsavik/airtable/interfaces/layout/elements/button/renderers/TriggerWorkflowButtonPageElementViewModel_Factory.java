/*
 * Builds TriggerWorkflowButtonPageElementViewModel instances for Dagger. create() stores a
 * WorkflowRepository provider. Each get() asks that provider for a repository and passes it to
 * newInstance, which calls the constructor.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import com.telsavik.airtable.lib.repositories.workflows.WorkflowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TriggerWorkflowButtonPageElementViewModel_Factory implements Factory<TriggerWorkflowButtonPageElementViewModel> {
  /**
   * Kept as a provider rather than a repository, so the lookup waits until each get() call.
   */
  private final Provider<WorkflowRepository> workflowRepositoryProvider;

  public TriggerWorkflowButtonPageElementViewModel_Factory(
      Provider<WorkflowRepository> workflowRepositoryProvider) {
    this.workflowRepositoryProvider = workflowRepositoryProvider;
  }

  @Override
  public TriggerWorkflowButtonPageElementViewModel get() {
    return newInstance(workflowRepositoryProvider.get());
  }

  public static TriggerWorkflowButtonPageElementViewModel_Factory create(
      Provider<WorkflowRepository> workflowRepositoryProvider) {
    return new TriggerWorkflowButtonPageElementViewModel_Factory(workflowRepositoryProvider);
  }

  /**
   * Builds the view model straight from a repository, skipping the provider.
   */
  public static TriggerWorkflowButtonPageElementViewModel newInstance(
      WorkflowRepository workflowRepository) {
    return new TriggerWorkflowButtonPageElementViewModel(workflowRepository);
  }
}
