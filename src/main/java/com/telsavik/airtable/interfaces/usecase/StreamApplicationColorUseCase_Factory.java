/*
 * Builds StreamApplicationColorUseCase instances from an ApplicationRepository provider, resolving
 * that provider on each get(). The static newInstance skips the provider when a repository is
 * already at hand.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamApplicationColorUseCase_Factory implements Factory<StreamApplicationColorUseCase> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public StreamApplicationColorUseCase_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public StreamApplicationColorUseCase get() {
    // Nothing is cached here, so repeated calls return separate use case objects that share
    // whatever repository the provider hands out.
    return newInstance(applicationRepositoryProvider.get());
  }

  public static StreamApplicationColorUseCase_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new StreamApplicationColorUseCase_Factory(applicationRepositoryProvider);
  }

  public static StreamApplicationColorUseCase newInstance(
      ApplicationRepository applicationRepository) {
    return new StreamApplicationColorUseCase(applicationRepository);
  }
}
