/*
 * Supplies CoreWorkflowTriggerConnectionsRepositoryImpl to Dagger from three dependencies: a
 * coroutine scope, the user session repository and the core application repository. The
 * constructor captures the three providers, get resolves them in that order, and newInstance
 * passes the results to the implementation's constructor. create and the public constructor give
 * the same factory, so either can be used to build it.
 */
package com.telsavik.airtable.lib.repositories.workflows;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreWorkflowTriggerConnectionsRepositoryImpl_Factory implements Factory<CoreWorkflowTriggerConnectionsRepositoryImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  public CoreWorkflowTriggerConnectionsRepositoryImpl_Factory(
      Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public CoreWorkflowTriggerConnectionsRepositoryImpl get() {
    // Each call builds a new implementation object. Any sharing comes only from how the three
    // providers themselves are bound.
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get(), coreApplicationRepositoryProvider.get());
  }

  public static CoreWorkflowTriggerConnectionsRepositoryImpl_Factory create(
      Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new CoreWorkflowTriggerConnectionsRepositoryImpl_Factory(scopeProvider, userSessionRepositoryProvider, coreApplicationRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the implementation without the
   * providers. The argument order matches the constructor exactly.
   */
  public static CoreWorkflowTriggerConnectionsRepositoryImpl newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository,
      CoreApplicationRepository coreApplicationRepository) {
    return new CoreWorkflowTriggerConnectionsRepositoryImpl(scope, userSessionRepository, coreApplicationRepository);
  }
}
