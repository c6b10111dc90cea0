/*
 * Creates PresetFilterUpdateDelegatePlugin instances by combining an injected
 * PresetFilterSavedStateHandle with an androidx SavedStateHandle passed in at call time. It does
 * not implement Factory, because get needs that runtime argument.
 * PresetFilterUpdateDelegatePluginFactory_Impl calls get once for each create request it receives.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

public final class PresetFilterUpdateDelegatePlugin_Factory {
  private final Provider<PresetFilterSavedStateHandle> presetFilterSavedStateHandleProvider;

  public PresetFilterUpdateDelegatePlugin_Factory(
      Provider<PresetFilterSavedStateHandle> presetFilterSavedStateHandleProvider) {
    this.presetFilterSavedStateHandleProvider = presetFilterSavedStateHandleProvider;
  }

  public PresetFilterUpdateDelegatePlugin get(SavedStateHandle androidSavedState) {
    // Every plugin triggers a fresh provider.get, so plugins share a PresetFilterSavedStateHandle
    // only if the provider itself returns a shared one.
    return newInstance(presetFilterSavedStateHandleProvider.get(), androidSavedState);
  }

  public static PresetFilterUpdateDelegatePlugin_Factory create(
      Provider<PresetFilterSavedStateHandle> presetFilterSavedStateHandleProvider) {
    return new PresetFilterUpdateDelegatePlugin_Factory(presetFilterSavedStateHandleProvider);
  }

  public static PresetFilterUpdateDelegatePlugin newInstance(
      PresetFilterSavedStateHandle presetFilterSavedStateHandle,
      SavedStateHandle androidSavedState) {
    return new PresetFilterUpdateDelegatePlugin(presetFilterSavedStateHandle, androidSavedState);
  }
}
