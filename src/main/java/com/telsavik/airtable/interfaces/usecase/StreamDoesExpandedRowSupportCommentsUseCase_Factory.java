/*
 * Supplies StreamDoesExpandedRowSupportCommentsUseCase instances, each built around a
 * PageRepository that get obtains from the stored provider at call time.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamDoesExpandedRowSupportCommentsUseCase_Factory implements Factory<StreamDoesExpandedRowSupportCommentsUseCase> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public StreamDoesExpandedRowSupportCommentsUseCase_Factory(
      Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public StreamDoesExpandedRowSupportCommentsUseCase get() {
    // A new use case is created on every call, even when the provider returns the same repository,
    // so identity comparisons between results of separate get calls are false.
    return newInstance(pageRepositoryProvider.get());
  }

  public static StreamDoesExpandedRowSupportCommentsUseCase_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new StreamDoesExpandedRowSupportCommentsUseCase_Factory(pageRepositoryProvider);
  }

  public static StreamDoesExpandedRowSupportCommentsUseCase newInstance(
      PageRepository pageRepository) {
    return new StreamDoesExpandedRowSupportCommentsUseCase(pageRepository);
  }
}
