/*
 * Supplies AsyncTextInterfaceCellEditorViewModel through Dagger's Factory contract by holding four
 * providers and resolving all of them each time get runs. The view model receives the page plugin
 * factory itself, a SavedStateHandle of the same type that factory's create method takes, the user
 * session repository and a kotlinx Json instance. newInstance holds the single constructor call,
 * so get and any direct caller pass the arguments in the same order.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class AsyncTextInterfaceCellEditorViewModel_Factory implements Factory<AsyncTextInterfaceCellEditorViewModel> {
  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  /**
   * Resolved anew on every get, so each view model receives whatever handle this provider returns
   * at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public AsyncTextInterfaceCellEditorViewModel_Factory(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<Json> jsonProvider) {
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Each call constructs a new view model and nothing is cached here, so any reuse of one view
   * model happens outside this class.
   */
  @Override
  public AsyncTextInterfaceCellEditorViewModel get() {
    return newInstance(interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get(), userSessionRepositoryProvider.get(), jsonProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is looked up until get.
   */
  public static AsyncTextInterfaceCellEditorViewModel_Factory create(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<Json> jsonProvider) {
    return new AsyncTextInterfaceCellEditorViewModel_Factory(interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider, userSessionRepositoryProvider, jsonProvider);
  }

  public static AsyncTextInterfaceCellEditorViewModel newInstance(
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle, UserSessionRepository userSessionRepository, Json json) {
    return new AsyncTextInterfaceCellEditorViewModel(interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle, userSessionRepository, json);
  }
}
