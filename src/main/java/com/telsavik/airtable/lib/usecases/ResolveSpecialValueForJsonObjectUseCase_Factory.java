/*
 * Supplies ResolveSpecialValueForJsonObjectUseCase objects to Dagger. It combines the user session
 * repository with a Json instance. create stores both providers, and get resolves them and hands
 * them to newInstance, which calls the use case constructor. The resulting use case is itself
 * injected into the filter resolver and the flat page element query builder.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ResolveSpecialValueForJsonObjectUseCase_Factory implements Factory<ResolveSpecialValueForJsonObjectUseCase> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public ResolveSpecialValueForJsonObjectUseCase_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<Json> jsonProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ResolveSpecialValueForJsonObjectUseCase get() {
    // The session repository is resolved before Json, matching the constructor's parameter order.
    // A new use case is built on every call.
    return newInstance(userSessionRepositoryProvider.get(), jsonProvider.get());
  }

  public static ResolveSpecialValueForJsonObjectUseCase_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<Json> jsonProvider) {
    return new ResolveSpecialValueForJsonObjectUseCase_Factory(userSessionRepositoryProvider, jsonProvider);
  }

  public static ResolveSpecialValueForJsonObjectUseCase newInstance(
      UserSessionRepository userSessionRepository, Json json) {
    return new ResolveSpecialValueForJsonObjectUseCase(userSessionRepository, json);
  }
}
