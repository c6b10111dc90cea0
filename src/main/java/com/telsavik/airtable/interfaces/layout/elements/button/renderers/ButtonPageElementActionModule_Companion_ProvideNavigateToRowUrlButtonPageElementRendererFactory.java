/*
 * Supplies the navigate-to-row-URL ButtonPageElementRenderer by calling the matching provider
 * method on ButtonPageElementActionModule's companion. get() routes through the static provide
 * method. create() always returns the same instance, built when InstanceHolder is first touched.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ButtonPageElementActionModule_Companion_ProvideNavigateToRowUrlButtonPageElementRendererFactory implements Factory<ButtonPageElementRenderer> {
  @Override
  public ButtonPageElementRenderer get() {
    return provideNavigateToRowUrlButtonPageElementRenderer();
  }

  public static ButtonPageElementActionModule_Companion_ProvideNavigateToRowUrlButtonPageElementRendererFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonPageElementRenderer provideNavigateToRowUrlButtonPageElementRenderer(
      ) {
    // Wrapping the call in checkNotNullFromProvides turns a null result into an immediate
    // exception at injection time.
    return Preconditions.checkNotNullFromProvides(ButtonPageElementActionModule.Companion.provideNavigateToRowUrlButtonPageElementRenderer());
  }

  private static final class InstanceHolder {
    static final ButtonPageElementActionModule_Companion_ProvideNavigateToRowUrlButtonPageElementRendererFactory INSTANCE = new ButtonPageElementActionModule_Companion_ProvideNavigateToRowUrlButtonPageElementRendererFactory();
  }
}
