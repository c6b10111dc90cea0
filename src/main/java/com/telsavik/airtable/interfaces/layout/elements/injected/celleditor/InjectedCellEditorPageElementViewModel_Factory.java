/*
 * Builds InjectedCellEditorPageElementViewModel for Dagger from one PageRepository provider. get
 * resolves the provider and passes the result to newInstance, which holds the only constructor
 * call. create wraps a provider in a new factory.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.celleditor;

import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InjectedCellEditorPageElementViewModel_Factory implements Factory<InjectedCellEditorPageElementViewModel> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public InjectedCellEditorPageElementViewModel_Factory(
      Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public InjectedCellEditorPageElementViewModel get() {
    // The repository is fetched on each get, so whether view models share it depends on the
    // provider's scope, not on this factory.
    return newInstance(pageRepositoryProvider.get());
  }

  public static InjectedCellEditorPageElementViewModel_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new InjectedCellEditorPageElementViewModel_Factory(pageRepositoryProvider);
  }

  public static InjectedCellEditorPageElementViewModel newInstance(
      PageRepository pageRepository) {
    return new InjectedCellEditorPageElementViewModel(pageRepository);
  }
}
