/*
 * Builds CopyLinkToRecordButtonPageElementViewModel instances for Dagger. The graph hands create()
 * a provider of DeeplinkGenerator. Each get() pulls a generator from that provider and passes it
 * to newInstance, which calls the view model constructor.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import com.telsavik.airtable.navigation.deeplink.DeeplinkGenerator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CopyLinkToRecordButtonPageElementViewModel_Factory implements Factory<CopyLinkToRecordButtonPageElementViewModel> {
  /**
   * This provider is read on every get(), not when the factory is built, so a generator is only
   * requested when a view model is made.
   */
  private final Provider<DeeplinkGenerator> deeplinkGeneratorProvider;

  public CopyLinkToRecordButtonPageElementViewModel_Factory(
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider) {
    this.deeplinkGeneratorProvider = deeplinkGeneratorProvider;
  }

  @Override
  public CopyLinkToRecordButtonPageElementViewModel get() {
    return newInstance(deeplinkGeneratorProvider.get());
  }

  public static CopyLinkToRecordButtonPageElementViewModel_Factory create(
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider) {
    return new CopyLinkToRecordButtonPageElementViewModel_Factory(deeplinkGeneratorProvider);
  }

  public static CopyLinkToRecordButtonPageElementViewModel newInstance(
      DeeplinkGenerator deeplinkGenerator) {
    return new CopyLinkToRecordButtonPageElementViewModel(deeplinkGenerator);
  }
}
