/*
 * Builds PageElementExposureLoggerViewModel instances for dependency injection from two providers,
 * one for an InterfaceEventLogger and one for an ApplicationRepository. create wraps the providers
 * in a factory, get resolves both and passes them to newInstance, and newInstance calls the
 * constructor directly, so each get yields a new view model.
 */
package com.telsavik.airtable.interfaces.layout.elements;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.metrics.loggers.InterfaceEventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PageElementExposureLoggerViewModel_Factory implements Factory<PageElementExposureLoggerViewModel> {
  private final Provider<InterfaceEventLogger> interfaceEventLoggerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public PageElementExposureLoggerViewModel_Factory(
      Provider<InterfaceEventLogger> interfaceEventLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.interfaceEventLoggerProvider = interfaceEventLoggerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public PageElementExposureLoggerViewModel get() {
    // Providers are resolved in argument order, logger before repository, matching the
    // constructor's parameter order; the two types differ, so swapping them here would not
    // compile.
    return newInstance(interfaceEventLoggerProvider.get(), applicationRepositoryProvider.get());
  }

  public static PageElementExposureLoggerViewModel_Factory create(
      Provider<InterfaceEventLogger> interfaceEventLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new PageElementExposureLoggerViewModel_Factory(interfaceEventLoggerProvider, applicationRepositoryProvider);
  }

  public static PageElementExposureLoggerViewModel newInstance(
      InterfaceEventLogger interfaceEventLogger, ApplicationRepository applicationRepository) {
    return new PageElementExposureLoggerViewModel(interfaceEventLogger, applicationRepository);
  }
}
