/*
 * Builds UpdateRowButtonPageElementViewModel for Dagger from providers of
 * UpdateRowButtonActionUseCase, a row sequence repository, a row repository and
 * ResolveSpecialValueForJsonObjectUseCase. UpdateRowButtonActionUseCase_Factory in this package
 * constructs the use case of that first type. This factory keeps the providers unresolved until
 * get runs. get then resolves all four and passes them to newInstance, which constructs the view
 * model.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository;
import com.telsavik.airtable.lib.usecases.ResolveSpecialValueForJsonObjectUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateRowButtonPageElementViewModel_Factory implements Factory<UpdateRowButtonPageElementViewModel> {
  private final Provider<UpdateRowButtonActionUseCase> updateRowProvider;

  private final Provider<RowSequenceRepository> rowSequenceRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider;

  public UpdateRowButtonPageElementViewModel_Factory(
      Provider<UpdateRowButtonActionUseCase> updateRowProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider) {
    this.updateRowProvider = updateRowProvider;
    this.rowSequenceRepositoryProvider = rowSequenceRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.resolveSpecialValueForJsonObjectProvider = resolveSpecialValueForJsonObjectProvider;
  }

  @Override
  public UpdateRowButtonPageElementViewModel get() {
    // Each call resolves every provider again, so repeated get calls construct separate view
    // models. Whether those view models share dependencies depends only on how each provider is
    // bound, not on this factory.
    return newInstance(updateRowProvider.get(), rowSequenceRepositoryProvider.get(), rowRepositoryProvider.get(), resolveSpecialValueForJsonObjectProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it only wraps the four providers and calls none of
   * them.
   */
  public static UpdateRowButtonPageElementViewModel_Factory create(
      Provider<UpdateRowButtonActionUseCase> updateRowProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider) {
    return new UpdateRowButtonPageElementViewModel_Factory(updateRowProvider, rowSequenceRepositoryProvider, rowRepositoryProvider, resolveSpecialValueForJsonObjectProvider);
  }

  /**
   * These parameters keep names ending in Provider, yet they hold resolved objects, not providers.
   * They are passed positionally, in the constructor's order, with no null check or copy.
   */
  public static UpdateRowButtonPageElementViewModel newInstance(
      UpdateRowButtonActionUseCase updateRowProvider,
      RowSequenceRepository rowSequenceRepositoryProvider, RowRepository rowRepositoryProvider,
      ResolveSpecialValueForJsonObjectUseCase resolveSpecialValueForJsonObjectProvider) {
    return new UpdateRowButtonPageElementViewModel(updateRowProvider, rowSequenceRepositoryProvider, rowRepositoryProvider, resolveSpecialValueForJsonObjectProvider);
  }
}
