/*
 * Gives Dagger a way to build HomescreenListItemStreamUseCase, whose only dependency is a
 * HomescreenLoadUseCase. The provider is stored at construction and read on every get, which
 * passes its value to newInstance and so returns a new use case each time.
 */
package com.telsavik.airtable.activity.homescreen.services;

import com.telsavik.airtable.repositories.homescreen.HomescreenLoadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomescreenListItemStreamUseCase_Factory implements Factory<HomescreenListItemStreamUseCase> {
  private final Provider<HomescreenLoadUseCase> homescreenLoadUseCaseProvider;

  public HomescreenListItemStreamUseCase_Factory(
      Provider<HomescreenLoadUseCase> homescreenLoadUseCaseProvider) {
    this.homescreenLoadUseCaseProvider = homescreenLoadUseCaseProvider;
  }

  @Override
  public HomescreenListItemStreamUseCase get() {
    return newInstance(homescreenLoadUseCaseProvider.get());
  }

  public static HomescreenListItemStreamUseCase_Factory create(
      Provider<HomescreenLoadUseCase> homescreenLoadUseCaseProvider) {
    return new HomescreenListItemStreamUseCase_Factory(homescreenLoadUseCaseProvider);
  }

  /**
   * Builds the use case straight from an existing HomescreenLoadUseCase and skips the provider.
   */
  public static HomescreenListItemStreamUseCase newInstance(
      HomescreenLoadUseCase homescreenLoadUseCase) {
    return new HomescreenListItemStreamUseCase(homescreenLoadUseCase);
  }
}
