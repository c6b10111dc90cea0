/*
 * Supplies the ButtonPageElementRenderer that ButtonPageElementActionModule's companion provides
 * for unknown buttons. get() delegates to the static provide method. create() returns one shared
 * instance kept in a holder class.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ButtonPageElementActionModule_Companion_ProvideUnknownButtonRendererFactory implements Factory<ButtonPageElementRenderer> {
  @Override
  public ButtonPageElementRenderer get() {
    return provideUnknownButtonRenderer();
  }

  public static ButtonPageElementActionModule_Companion_ProvideUnknownButtonRendererFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonPageElementRenderer provideUnknownButtonRenderer() {
    // checkNotNullFromProvides throws when the companion yields null instead of a renderer.
    return Preconditions.checkNotNullFromProvides(ButtonPageElementActionModule.Companion.provideUnknownButtonRenderer());
  }

  private static final class InstanceHolder {
    static final ButtonPageElementActionModule_Companion_ProvideUnknownButtonRendererFactory INSTANCE = new ButtonPageElementActionModule_Companion_ProvideUnknownButtonRendererFactory();
  }
}
