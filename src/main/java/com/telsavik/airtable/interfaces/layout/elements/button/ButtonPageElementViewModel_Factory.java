/*
 * Builds ButtonPageElementViewModel instances for Dagger. get() takes a
 * ButtonPageElementRendererFactory from the held provider and passes it to newInstance, which
 * calls the view model's constructor. create() wraps a provider in a new factory, and newInstance
 * serves callers that already hold a renderer factory.
 */
package com.telsavik.airtable.interfaces.layout.elements.button;

import com.telsavik.airtable.interfaces.layout.elements.button.renderers.ButtonPageElementRendererFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ButtonPageElementViewModel_Factory implements Factory<ButtonPageElementViewModel> {
  private final Provider<ButtonPageElementRendererFactory> buttonPageElementRendererFactoryProvider;

  public ButtonPageElementViewModel_Factory(
      Provider<ButtonPageElementRendererFactory> buttonPageElementRendererFactoryProvider) {
    this.buttonPageElementRendererFactoryProvider = buttonPageElementRendererFactoryProvider;
  }

  @Override
  public ButtonPageElementViewModel get() {
    // The provider is asked again on every call, so each view model is new, and whether they share
    // one renderer factory depends on how that provider is scoped.
    return newInstance(buttonPageElementRendererFactoryProvider.get());
  }

  public static ButtonPageElementViewModel_Factory create(
      Provider<ButtonPageElementRendererFactory> buttonPageElementRendererFactoryProvider) {
    return new ButtonPageElementViewModel_Factory(buttonPageElementRendererFactoryProvider);
  }

  public static ButtonPageElementViewModel newInstance(
      ButtonPageElementRendererFactory buttonPageElementRendererFactory) {
    return new ButtonPageElementViewModel(buttonPageElementRendererFactory);
  }
}
