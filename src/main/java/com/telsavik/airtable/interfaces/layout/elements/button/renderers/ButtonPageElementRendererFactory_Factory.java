/*
 * Constructs ButtonPageElementRendererFactory for Dagger from a map that pairs
 * ButtonPageElementAction subclasses with providers of ButtonPageElementRenderer. get() resolves
 * the map from its provider and passes it to newInstance, which calls the factory's constructor.
 * create() wraps a map provider in a new instance of this class.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class ButtonPageElementRendererFactory_Factory implements Factory<ButtonPageElementRendererFactory> {
  /**
   * The map values are javax.inject providers rather than renderers, so building the map creates
   * no renderer. A renderer is made only when its own provider is called.
   */
  private final Provider<Map<Class<? extends ButtonPageElementAction>, javax.inject.Provider<ButtonPageElementRenderer>>> rendererMapProvider;

  public ButtonPageElementRendererFactory_Factory(
      Provider<Map<Class<? extends ButtonPageElementAction>, javax.inject.Provider<ButtonPageElementRenderer>>> rendererMapProvider) {
    this.rendererMapProvider = rendererMapProvider;
  }

  @Override
  public ButtonPageElementRendererFactory get() {
    return newInstance(rendererMapProvider.get());
  }

  public static ButtonPageElementRendererFactory_Factory create(
      Provider<Map<Class<? extends ButtonPageElementAction>, javax.inject.Provider<ButtonPageElementRenderer>>> rendererMapProvider) {
    return new ButtonPageElementRendererFactory_Factory(rendererMapProvider);
  }

  public static ButtonPageElementRendererFactory newInstance(
      Map<Class<? extends ButtonPageElementAction>, javax.inject.Provider<ButtonPageElementRenderer>> rendererMap) {
    // The map is passed straight to the constructor as received. No entries are added, filtered or
    // checked here, so an action class absent from the map has no entry in the factory's map
    // either.
    return new ButtonPageElementRendererFactory(rendererMap);
  }
}
