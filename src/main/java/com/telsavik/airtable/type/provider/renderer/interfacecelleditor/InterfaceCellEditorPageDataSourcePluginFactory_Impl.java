/*
 * Implements InterfaceCellEditorPageDataSourcePluginFactory by forwarding create(savedStateHandle)
 * to an InterfaceCellEditorPageDataSourcePagePlugin_Factory, which adds the three use cases. Both
 * static methods wrap a fresh forwarder in an InstanceFactory, whose provider then returns that
 * one object on every get; they differ only in the declared Provider type.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InterfaceCellEditorPageDataSourcePluginFactory_Impl implements InterfaceCellEditorPageDataSourcePluginFactory {
  private final InterfaceCellEditorPageDataSourcePagePlugin_Factory delegateFactory;

  InterfaceCellEditorPageDataSourcePluginFactory_Impl(
      InterfaceCellEditorPageDataSourcePagePlugin_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * No state is kept between calls, so each call yields a new plugin for the given handle.
   */
  @Override
  public InterfaceCellEditorPageDataSourcePagePlugin create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<InterfaceCellEditorPageDataSourcePluginFactory> create(
      InterfaceCellEditorPageDataSourcePagePlugin_Factory delegateFactory) {
    return InstanceFactory.create(new InterfaceCellEditorPageDataSourcePluginFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<InterfaceCellEditorPageDataSourcePluginFactory> createFactoryProvider(
      InterfaceCellEditorPageDataSourcePagePlugin_Factory delegateFactory) {
    return InstanceFactory.create(new InterfaceCellEditorPageDataSourcePluginFactory_Impl(delegateFactory));
  }
}
