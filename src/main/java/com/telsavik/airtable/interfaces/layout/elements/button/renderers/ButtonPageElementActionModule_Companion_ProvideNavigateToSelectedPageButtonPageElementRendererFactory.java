/*
 * Supplies the navigate-to-selected-page ButtonPageElementRenderer from
 * ButtonPageElementActionModule's companion. Both get() and the static provide method reach the
 * companion method. create() returns a single shared factory held by a nested class that the JVM
 * initializes lazily.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ButtonPageElementActionModule_Companion_ProvideNavigateToSelectedPageButtonPageElementRendererFactory implements Factory<ButtonPageElementRenderer> {
  @Override
  public ButtonPageElementRenderer get() {
    return provideNavigateToSelectedPageButtonPageElementRenderer();
  }

  public static ButtonPageElementActionModule_Companion_ProvideNavigateToSelectedPageButtonPageElementRendererFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonPageElementRenderer provideNavigateToSelectedPageButtonPageElementRenderer(
      ) {
    // If the companion returns null, checkNotNullFromProvides throws, so no null renderer reaches
    // its consumers.
    return Preconditions.checkNotNullFromProvides(ButtonPageElementActionModule.Companion.provideNavigateToSelectedPageButtonPageElementRenderer());
  }

  private static final class InstanceHolder {
    static final ButtonPageElementActionModule_Companion_ProvideNavigateToSelectedPageButtonPageElementRendererFactory INSTANCE = new ButtonPageElementActionModule_Companion_ProvideNavigateToSelectedPageButtonPageElementRendererFactory();
  }
}
