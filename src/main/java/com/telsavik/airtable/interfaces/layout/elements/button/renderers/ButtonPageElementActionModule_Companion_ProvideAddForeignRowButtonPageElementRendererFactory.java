/*
 * Supplies the add-foreign-row ButtonPageElementRenderer from ButtonPageElementActionModule's
 * companion. get() and the static provide method both call the companion's provider method.
 * create() returns one shared factory instance held in a lazily initialized holder class.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ButtonPageElementActionModule_Companion_ProvideAddForeignRowButtonPageElementRendererFactory implements Factory<ButtonPageElementRenderer> {
  @Override
  public ButtonPageElementRenderer get() {
    return provideAddForeignRowButtonPageElementRenderer();
  }

  public static ButtonPageElementActionModule_Companion_ProvideAddForeignRowButtonPageElementRendererFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonPageElementRenderer provideAddForeignRowButtonPageElementRenderer(
      ) {
    // checkNotNullFromProvides throws if the companion returns null, so callers of get() never
    // receive a null renderer.
    return Preconditions.checkNotNullFromProvides(ButtonPageElementActionModule.Companion.provideAddForeignRowButtonPageElementRenderer());
  }

  private static final class InstanceHolder {
    static final ButtonPageElementActionModule_Companion_ProvideAddForeignRowButtonPageElementRendererFactory INSTANCE = new ButtonPageElementActionModule_Companion_ProvideAddForeignRowButtonPageElementRendererFactory();
  }
}
