/*
 * Builds DrillDownPageElementScreenViewModel from five providers: the page repository, three
 * streaming use cases and the SavedStateHandle. create stores the providers in a new factory. get
 * resolves all five on every call and forwards them to newInstance. newInstance alone calls the
 * view model constructor. Among these dependencies, the drill-down UI state use case is itself
 * built by StreamPageElementDrillDownUiStateUseCase_Factory in the same package. Its own
 * dependencies are therefore resolved whenever this provider is asked, subject to that provider's
 * scoping.
 */
package com.telsavik.airtable.interfaces.screens.drilldown;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.core.lib.columntypes.usecases.StreamSummaryFunctionMenuDisplayTextUseCase;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.lib.usecases.StreamConstrainedLayoutPageElementAncestorUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DrillDownPageElementScreenViewModel_Factory implements Factory<DrillDownPageElementScreenViewModel> {
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<StreamSummaryFunctionMenuDisplayTextUseCase> streamSummaryFunctionMenuDisplayTextProvider;

  /**
   * Despite the List in its name, this provider yields a StreamPageElementDrillDownUiStateUseCase,
   * and it feeds the constructor parameter of the same name.
   */
  private final Provider<StreamPageElementDrillDownUiStateUseCase> streamPageElementDrillDownListProvider;

  private final Provider<StreamConstrainedLayoutPageElementAncestorUseCase> streamConstrainedLayoutPageElementAncestorProvider;

  /**
   * Source of the saved state handed to the view model; like every field here, it is resolved
   * again on each get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DrillDownPageElementScreenViewModel_Factory(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<StreamSummaryFunctionMenuDisplayTextUseCase> streamSummaryFunctionMenuDisplayTextProvider,
      Provider<StreamPageElementDrillDownUiStateUseCase> streamPageElementDrillDownListProvider,
      Provider<StreamConstrainedLayoutPageElementAncestorUseCase> streamConstrainedLayoutPageElementAncestorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.streamSummaryFunctionMenuDisplayTextProvider = streamSummaryFunctionMenuDisplayTextProvider;
    this.streamPageElementDrillDownListProvider = streamPageElementDrillDownListProvider;
    this.streamConstrainedLayoutPageElementAncestorProvider = streamConstrainedLayoutPageElementAncestorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DrillDownPageElementScreenViewModel get() {
    // Order must match the constructor: repository, summary text use case, drill-down state use
    // case, ancestor use case, saved state. Providers are asked left to right, so if one throws,
    // the rest are never resolved and no view model is built.
    return newInstance(pageRepositoryProvider.get(), streamSummaryFunctionMenuDisplayTextProvider.get(), streamPageElementDrillDownListProvider.get(), streamConstrainedLayoutPageElementAncestorProvider.get(), savedStateHandleProvider.get());
  }

  public static DrillDownPageElementScreenViewModel_Factory create(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<StreamSummaryFunctionMenuDisplayTextUseCase> streamSummaryFunctionMenuDisplayTextProvider,
      Provider<StreamPageElementDrillDownUiStateUseCase> streamPageElementDrillDownListProvider,
      Provider<StreamConstrainedLayoutPageElementAncestorUseCase> streamConstrainedLayoutPageElementAncestorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new DrillDownPageElementScreenViewModel_Factory(pageRepositoryProvider, streamSummaryFunctionMenuDisplayTextProvider, streamPageElementDrillDownListProvider, streamConstrainedLayoutPageElementAncestorProvider, savedStateHandleProvider);
  }

  public static DrillDownPageElementScreenViewModel newInstance(
      PageRepository pageRepository,
      StreamSummaryFunctionMenuDisplayTextUseCase streamSummaryFunctionMenuDisplayText,
      StreamPageElementDrillDownUiStateUseCase streamPageElementDrillDownList,
      StreamConstrainedLayoutPageElementAncestorUseCase streamConstrainedLayoutPageElementAncestor,
      SavedStateHandle savedStateHandle) {
    // Builds the view model directly from resolved dependencies, with no Provider involved.
    return new DrillDownPageElementScreenViewModel(pageRepository, streamSummaryFunctionMenuDisplayText, streamPageElementDrillDownList, streamConstrainedLayoutPageElementAncestor, savedStateHandle);
  }
}
