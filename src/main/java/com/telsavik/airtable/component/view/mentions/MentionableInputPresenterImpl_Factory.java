/*
 * Produces MentionableInputPresenterImpl objects for Dagger from an application repository, a
 * main-thread scheduler and an exception logger. The factory stores one provider per dependency.
 * Each get resolves all three and forwards them to newInstance, which calls the presenter
 * constructor. Every get therefore yields a fresh presenter, while whether the repository,
 * scheduler or logger are shared is decided by their providers.
 */
package com.telsavik.airtable.component.view.mentions;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

public final class MentionableInputPresenterImpl_Factory implements Factory<MentionableInputPresenterImpl> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * Resolved anew on each get; the Scheduler it returns is the one the presenter receives as its
   * main-thread scheduler.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public MentionableInputPresenterImpl_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public MentionableInputPresenterImpl get() {
    return newInstance(applicationRepositoryProvider.get(), mainThreadSchedulerProvider.get(), exceptionLoggerProvider.get());
  }

  public static MentionableInputPresenterImpl_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new MentionableInputPresenterImpl_Factory(applicationRepositoryProvider, mainThreadSchedulerProvider, exceptionLoggerProvider);
  }

  /**
   * Can be used without a factory when the three dependencies are already at hand, and passes them
   * to the constructor unchanged.
   */
  public static MentionableInputPresenterImpl newInstance(
      ApplicationRepository applicationRepository, Scheduler mainThreadScheduler,
      ExceptionLogger exceptionLogger) {
    return new MentionableInputPresenterImpl(applicationRepository, mainThreadScheduler, exceptionLogger);
  }
}
