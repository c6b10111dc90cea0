/*
 * Builds QueryContainerPageElementViewModel instances from four providers stored at construction.
 * get() resolves the providers in order and forwards the results to newInstance, which invokes the
 * view-model constructor. create() only wraps the providers, so nothing is resolved until the
 * first get().
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterUpdateDelegatePluginFactory;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Stateless apart from its final provider fields, so one factory can produce any number of view
 * models, each from freshly resolved providers.
 */
public final class QueryContainerPageElementViewModel_Factory implements Factory<QueryContainerPageElementViewModel> {
  /**
   * Supplies the state-streaming use case, which StreamQueryContainerStateUseCase_Factory can
   * build.
   */
  private final Provider<StreamQueryContainerStateUseCase> streamQueryContainerStateUseCaseProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<PresetFilterUpdateDelegatePluginFactory> presetFilterUpdateDelegatePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Parameter order must stay aligned with create(), get() and newInstance. Changing the view
   * model's constructor means editing all four in step.
   */
  public QueryContainerPageElementViewModel_Factory(
      Provider<StreamQueryContainerStateUseCase> streamQueryContainerStateUseCaseProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<PresetFilterUpdateDelegatePluginFactory> presetFilterUpdateDelegatePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.streamQueryContainerStateUseCaseProvider = streamQueryContainerStateUseCaseProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.presetFilterUpdateDelegatePluginFactoryProvider = presetFilterUpdateDelegatePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QueryContainerPageElementViewModel get() {
    // Resolves the four providers left to right. If one throws, no view model is built.
    return newInstance(streamQueryContainerStateUseCaseProvider.get(), pageRepositoryProvider.get(), presetFilterUpdateDelegatePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory around the given providers without calling them.
   */
  public static QueryContainerPageElementViewModel_Factory create(
      Provider<StreamQueryContainerStateUseCase> streamQueryContainerStateUseCaseProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<PresetFilterUpdateDelegatePluginFactory> presetFilterUpdateDelegatePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QueryContainerPageElementViewModel_Factory(streamQueryContainerStateUseCaseProvider, pageRepositoryProvider, presetFilterUpdateDelegatePluginFactoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from already resolved dependencies. get() also goes through this path.
   */
  public static QueryContainerPageElementViewModel newInstance(
      StreamQueryContainerStateUseCase streamQueryContainerStateUseCase,
      PageRepository pageRepository,
      PresetFilterUpdateDelegatePluginFactory presetFilterUpdateDelegatePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new QueryContainerPageElementViewModel(streamQueryContainerStateUseCase, pageRepository, presetFilterUpdateDelegatePluginFactory, savedStateHandle);
  }
}
