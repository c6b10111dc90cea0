/*
 * Fills the viewLogger field of an AirtableBaseBottomSheetFragment for Dagger members injection,
 * using a provider stored at construction. injectMembers asks that provider for a logger on each
 * call. Injectors for subclasses call the static injectViewLogger, so code in this package is what
 * writes the field.
 */
package com.telsavik.airtable.component.fragment.base;

import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class AirtableBaseBottomSheetFragment_MembersInjector implements MembersInjector<AirtableBaseBottomSheetFragment> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  public AirtableBaseBottomSheetFragment_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
  }

  public static MembersInjector<AirtableBaseBottomSheetFragment> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider) {
    return new AirtableBaseBottomSheetFragment_MembersInjector(viewLoggerProvider);
  }

  @Override
  public void injectMembers(AirtableBaseBottomSheetFragment instance) {
    // This resolves the provider afresh for each injected fragment; whether two fragments share
    // one logger depends on how the provider is bound.
    injectViewLogger(instance, viewLoggerProvider.get());
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment.viewLogger")
  public static void injectViewLogger(AirtableBaseBottomSheetFragment instance,
      AirtableViewEventLogger viewLogger) {
    instance.viewLogger = viewLogger;
  }
}
