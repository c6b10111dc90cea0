/*
 * Fills the injected fields of a BaseBottomSheetFragment, which lives in a different package from
 * the bottom-sheet base class it extends. injectMembers sets the inherited viewLogger field by
 * calling the static helper of that base's injector, then sets this class's application repository
 * and color-definition use case. All three providers are resolved when injectMembers runs, not
 * when the injector is built.
 */
package com.telsavik.airtable.component.fragment.bottomsheet;

import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class BaseBottomSheetFragment_MembersInjector implements MembersInjector<BaseBottomSheetFragment> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  /**
   * Only the providers are kept; nothing is obtained here, so one injector instance can inject any
   * number of fragments.
   */
  public BaseBottomSheetFragment_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
  }

  public static MembersInjector<BaseBottomSheetFragment> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
    return new BaseBottomSheetFragment_MembersInjector(viewLoggerProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment instance) {
    // The inherited field is set by a method in its own package, because this class sits in the
    // bottomsheet package and does not write that field itself. It runs first, so a failing logger
    // provider leaves both fields below unset.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    // The use case is resolved and stored as an instance, so the fragment keeps the object
    // returned at injection rather than looking one up each time it is needed.
    injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.BaseBottomSheetFragment.applicationRepository")
  public static void injectApplicationRepository(BaseBottomSheetFragment instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.BaseBottomSheetFragment.getApplicationColorDefinition")
  public static void injectGetApplicationColorDefinition(BaseBottomSheetFragment instance,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinition) {
    instance.getApplicationColorDefinition = getApplicationColorDefinition;
  }
}
