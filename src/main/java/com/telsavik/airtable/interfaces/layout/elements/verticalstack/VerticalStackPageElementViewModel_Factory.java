/*
 * Builds VerticalStackPageElementViewModel instances from six injected providers. The factory only
 * stores the providers. Each get() reads every provider once, in the parameter order of the view
 * model constructor, and passes the values to newInstance. The static create() mirrors the
 * constructor. newInstance can be called with ready-made dependencies to bypass the providers
 * entirely.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.interfaces.layout.elements.dashboard.ResolveDashboardGroupUseCase;
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.StreamQueryContainerStateUseCase;
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterUpdateDelegatePluginFactory;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerticalStackPageElementViewModel_Factory implements Factory<VerticalStackPageElementViewModel> {
  /**
   * Fields keep providers, not values, so every dependency is resolved at get() time rather than
   * when the factory is created.
   */
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<ResolveDashboardGroupUseCase> resolveDashboardGroupProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<StreamQueryContainerStateUseCase> streamQueryContainerStatesProvider;

  private final Provider<PresetFilterUpdateDelegatePluginFactory> presetFilterUpdateDelegatePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Arguments are stored as given; a null provider is not rejected here and would fail only later,
   * when get() dereferences it.
   */
  public VerticalStackPageElementViewModel_Factory(Provider<PageRepository> pageRepositoryProvider,
      Provider<ResolveDashboardGroupUseCase> resolveDashboardGroupProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<StreamQueryContainerStateUseCase> streamQueryContainerStatesProvider,
      Provider<PresetFilterUpdateDelegatePluginFactory> presetFilterUpdateDelegatePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.resolveDashboardGroupProvider = resolveDashboardGroupProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.streamQueryContainerStatesProvider = streamQueryContainerStatesProvider;
    this.presetFilterUpdateDelegatePluginFactoryProvider = presetFilterUpdateDelegatePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves the six providers left to right, which fixes the order in which their values are
   * obtained; a provider that throws stops construction, and the exception reaches the caller.
   */
  @Override
  public VerticalStackPageElementViewModel get() {
    return newInstance(pageRepositoryProvider.get(), resolveDashboardGroupProvider.get(), applicationRepositoryProvider.get(), streamQueryContainerStatesProvider.get(), presetFilterUpdateDelegatePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static form of the constructor with the same argument order; each call yields a new factory,
   * unlike the shared instance returned by a key module factory's create().
   */
  public static VerticalStackPageElementViewModel_Factory create(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ResolveDashboardGroupUseCase> resolveDashboardGroupProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<StreamQueryContainerStateUseCase> streamQueryContainerStatesProvider,
      Provider<PresetFilterUpdateDelegatePluginFactory> presetFilterUpdateDelegatePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VerticalStackPageElementViewModel_Factory(pageRepositoryProvider, resolveDashboardGroupProvider, applicationRepositoryProvider, streamQueryContainerStatesProvider, presetFilterUpdateDelegatePluginFactoryProvider, savedStateHandleProvider);
  }

  /**
   * Calls the view model constructor directly with the given values, so the view model can be
   * built without any providers.
   */
  public static VerticalStackPageElementViewModel newInstance(PageRepository pageRepository,
      ResolveDashboardGroupUseCase resolveDashboardGroupUseCase,
      ApplicationRepository applicationRepository,
      StreamQueryContainerStateUseCase streamQueryContainerStateUseCase,
      PresetFilterUpdateDelegatePluginFactory presetFilterUpdateDelegatePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new VerticalStackPageElementViewModel(pageRepository, resolveDashboardGroupUseCase, applicationRepository, streamQueryContainerStateUseCase, presetFilterUpdateDelegatePluginFactory, savedStateHandle);
  }
}
