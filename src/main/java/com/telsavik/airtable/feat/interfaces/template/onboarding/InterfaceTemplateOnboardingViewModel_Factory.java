/*
 * Supplies InterfaceTemplateOnboardingViewModel instances from three providers: the template
 * clone-and-customize use case, an exception logger and an onboarding event logger. get() resolves
 * the three providers in that order and passes them through newInstance to the view model
 * constructor, yielding a new view model per call. The Hilt modules in this package register the
 * same view model type in the view model map under its class key.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.metrics.loggers.OnboardingEventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterfaceTemplateOnboardingViewModel_Factory implements Factory<InterfaceTemplateOnboardingViewModel> {
  private final Provider<CloneTemplateAndCustomizeUseCase> cloneTemplateAndCustomizeUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<OnboardingEventLogger> eventLoggerProvider;

  public InterfaceTemplateOnboardingViewModel_Factory(
      Provider<CloneTemplateAndCustomizeUseCase> cloneTemplateAndCustomizeUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<OnboardingEventLogger> eventLoggerProvider) {
    this.cloneTemplateAndCustomizeUseCaseProvider = cloneTemplateAndCustomizeUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public InterfaceTemplateOnboardingViewModel get() {
    // A new view model is built on each call, and the use case provider is queried each time too,
    // so the use case is only as shared as its own binding allows.
    return newInstance(cloneTemplateAndCustomizeUseCaseProvider.get(), exceptionLoggerProvider.get(), eventLoggerProvider.get());
  }

  public static InterfaceTemplateOnboardingViewModel_Factory create(
      Provider<CloneTemplateAndCustomizeUseCase> cloneTemplateAndCustomizeUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<OnboardingEventLogger> eventLoggerProvider) {
    return new InterfaceTemplateOnboardingViewModel_Factory(cloneTemplateAndCustomizeUseCaseProvider, exceptionLoggerProvider, eventLoggerProvider);
  }

  public static InterfaceTemplateOnboardingViewModel newInstance(
      CloneTemplateAndCustomizeUseCase cloneTemplateAndCustomizeUseCase,
      ExceptionLogger exceptionLogger, OnboardingEventLogger eventLogger) {
    return new InterfaceTemplateOnboardingViewModel(cloneTemplateAndCustomizeUseCase, exceptionLogger, eventLogger);
  }
}
