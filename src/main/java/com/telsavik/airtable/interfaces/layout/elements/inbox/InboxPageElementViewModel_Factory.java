/*
 * Builds InboxPageElementViewModel instances for Dagger by taking one value from each of five
 * providers and passing them, in constructor order, to the view model's constructor. The
 * constructor and create only store the providers. get resolves all of them again on every call,
 * so whether a dependency is shared or fresh depends on how each provider is scoped. newInstance
 * holds the single constructor call, which get and direct callers both use.
 */
package com.telsavik.airtable.interfaces.layout.elements.inbox;

import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase;
import com.telsavik.airtable.interfaces.usecase.StreamDoesExpandedRowSupportCommentsUseCase;
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository;
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxPageElementViewModel_Factory implements Factory<InboxPageElementViewModel> {
  private final Provider<StreamFlatPageElementQueryResultUseCase> streamFlatPageElementQueryResultProvider;

  private final Provider<StreamDoesExpandedRowSupportCommentsUseCase> streamDoesExpandedRowSupportCommentsProvider;

  private final Provider<RowSequenceRepository> rowSequenceRepositoryProvider;

  private final Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigUseCaseProvider;

  /**
   * The lifecycle handle is the last constructor argument, and, like the other dependencies, it is
   * fetched anew on each get.
   */
  private final Provider<ViewModelLifecycle> viewModelLifecycleProvider;

  public InboxPageElementViewModel_Factory(
      Provider<StreamFlatPageElementQueryResultUseCase> streamFlatPageElementQueryResultProvider,
      Provider<StreamDoesExpandedRowSupportCommentsUseCase> streamDoesExpandedRowSupportCommentsProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigUseCaseProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    this.streamFlatPageElementQueryResultProvider = streamFlatPageElementQueryResultProvider;
    this.streamDoesExpandedRowSupportCommentsProvider = streamDoesExpandedRowSupportCommentsProvider;
    this.rowSequenceRepositoryProvider = rowSequenceRepositoryProvider;
    this.getRowColorFromColorConfigUseCaseProvider = getRowColorFromColorConfigUseCaseProvider;
    this.viewModelLifecycleProvider = viewModelLifecycleProvider;
  }

  @Override
  public InboxPageElementViewModel get() {
    // Each provider is called once per get, from left to right, so any work a provider does
    // happens in this order. No value is cached between calls, and two calls return two separate
    // view models.
    return newInstance(streamFlatPageElementQueryResultProvider.get(), streamDoesExpandedRowSupportCommentsProvider.get(), rowSequenceRepositoryProvider.get(), getRowColorFromColorConfigUseCaseProvider.get(), viewModelLifecycleProvider.get());
  }

  /**
   * Static entry point for wiring code. It allocates a new factory on each call, unlike the
   * key-set factory, which hands out a single shared instance.
   */
  public static InboxPageElementViewModel_Factory create(
      Provider<StreamFlatPageElementQueryResultUseCase> streamFlatPageElementQueryResultProvider,
      Provider<StreamDoesExpandedRowSupportCommentsUseCase> streamDoesExpandedRowSupportCommentsProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigUseCaseProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    return new InboxPageElementViewModel_Factory(streamFlatPageElementQueryResultProvider, streamDoesExpandedRowSupportCommentsProvider, rowSequenceRepositoryProvider, getRowColorFromColorConfigUseCaseProvider, viewModelLifecycleProvider);
  }

  /**
   * Keeps the constructor call in one place so that get and callers that already hold the
   * dependencies build the view model the same way. Arguments are passed through without checks,
   * so a null reaches the constructor unchanged.
   */
  public static InboxPageElementViewModel newInstance(
      StreamFlatPageElementQueryResultUseCase streamFlatPageElementQueryResult,
      StreamDoesExpandedRowSupportCommentsUseCase streamDoesExpandedRowSupportComments,
      RowSequenceRepository rowSequenceRepository, GetRowColorFromColorConfigUseCase getRowColorFromColorConfigUseCase,
      ViewModelLifecycle viewModelLifecycle) {
    return new InboxPageElementViewModel(streamFlatPageElementQueryResult, streamDoesExpandedRowSupportComments, rowSequenceRepository, getRowColorFromColorConfigUseCase, viewModelLifecycle);
  }
}
