/*
 * Creates SubstantialUndoableActionSnackbarViewModel from a SubstantialUndoableActionRepository
 * provider. get resolves the repository and passes it to newInstance, which calls the view model
 * constructor. The view model class is registered under a lazy class key in
 * SubstantialUndoableActionSnackbarViewModel_HiltModules, and this factory supplies the
 * construction step with its one dependency.
 */
package com.telsavik.airtable.util;

import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubstantialUndoableActionSnackbarViewModel_Factory implements Factory<SubstantialUndoableActionSnackbarViewModel> {
  private final Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider;

  public SubstantialUndoableActionSnackbarViewModel_Factory(
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider) {
    this.substantialUndoableActionRepositoryProvider = substantialUndoableActionRepositoryProvider;
  }

  @Override
  public SubstantialUndoableActionSnackbarViewModel get() {
    // A fresh view model is built each time get is called. The repository it receives depends on
    // how that provider is bound, so two view models may or may not share one repository.
    return newInstance(substantialUndoableActionRepositoryProvider.get());
  }

  public static SubstantialUndoableActionSnackbarViewModel_Factory create(
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider) {
    return new SubstantialUndoableActionSnackbarViewModel_Factory(substantialUndoableActionRepositoryProvider);
  }

  public static SubstantialUndoableActionSnackbarViewModel newInstance(
      SubstantialUndoableActionRepository substantialUndoableActionRepository) {
    return new SubstantialUndoableActionSnackbarViewModel(substantialUndoableActionRepository);
  }
}
