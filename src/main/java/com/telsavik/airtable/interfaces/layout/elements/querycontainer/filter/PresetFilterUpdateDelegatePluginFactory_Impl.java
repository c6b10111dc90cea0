/*
 * Adapts PresetFilterUpdateDelegatePlugin_Factory to the PresetFilterUpdateDelegatePluginFactory
 * interface, so callers can supply a SavedStateHandle at the moment they create a plugin. Both
 * static methods wrap a single new adapter in InstanceFactory, so every get on the returned
 * provider yields that same adapter. The two methods differ only in whether they return a
 * javax.inject or a dagger.internal Provider type.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PresetFilterUpdateDelegatePluginFactory_Impl implements PresetFilterUpdateDelegatePluginFactory {
  private final PresetFilterUpdateDelegatePlugin_Factory delegateFactory;

  PresetFilterUpdateDelegatePluginFactory_Impl(PresetFilterUpdateDelegatePlugin_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PresetFilterUpdateDelegatePlugin create(SavedStateHandle savedStateHandle) {
    // The caller supplies the SavedStateHandle, and the delegate adds the injected
    // PresetFilterSavedStateHandle.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<PresetFilterUpdateDelegatePluginFactory> create(
      PresetFilterUpdateDelegatePlugin_Factory delegateFactory) {
    return InstanceFactory.create(new PresetFilterUpdateDelegatePluginFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PresetFilterUpdateDelegatePluginFactory> createFactoryProvider(
      PresetFilterUpdateDelegatePlugin_Factory delegateFactory) {
    return InstanceFactory.create(new PresetFilterUpdateDelegatePluginFactory_Impl(delegateFactory));
  }
}
