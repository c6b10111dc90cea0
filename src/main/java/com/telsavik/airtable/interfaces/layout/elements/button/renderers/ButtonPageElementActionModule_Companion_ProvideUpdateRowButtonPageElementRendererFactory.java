/*
 * Supplies the update-row ButtonPageElementRenderer by calling ButtonPageElementActionModule's
 * companion. get() goes through the static provide method. create() returns a single instance that
 * InstanceHolder creates on first access.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ButtonPageElementActionModule_Companion_ProvideUpdateRowButtonPageElementRendererFactory implements Factory<ButtonPageElementRenderer> {
  @Override
  public ButtonPageElementRenderer get() {
    return provideUpdateRowButtonPageElementRenderer();
  }

  public static ButtonPageElementActionModule_Companion_ProvideUpdateRowButtonPageElementRendererFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonPageElementRenderer provideUpdateRowButtonPageElementRenderer() {
    // Through checkNotNullFromProvides, a null renderer from the companion fails fast with an
    // exception.
    return Preconditions.checkNotNullFromProvides(ButtonPageElementActionModule.Companion.provideUpdateRowButtonPageElementRenderer());
  }

  private static final class InstanceHolder {
    static final ButtonPageElementActionModule_Companion_ProvideUpdateRowButtonPageElementRendererFactory INSTANCE = new ButtonPageElementActionModule_Companion_ProvideUpdateRowButtonPageElementRendererFactory();
  }
}
