/*
 * Supplies the navigate-to-static-URL ButtonPageElementRenderer by delegating to
 * ButtonPageElementActionModule's companion. get() calls the static provide method, which makes
 * the companion call. create() returns the one instance that InstanceHolder builds on first
 * access.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ButtonPageElementActionModule_Companion_ProvideNavigateToStaticUrlButtonPageElementRendererFactory implements Factory<ButtonPageElementRenderer> {
  @Override
  public ButtonPageElementRenderer get() {
    return provideNavigateToStaticUrlButtonPageElementRenderer();
  }

  public static ButtonPageElementActionModule_Companion_ProvideNavigateToStaticUrlButtonPageElementRendererFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonPageElementRenderer provideNavigateToStaticUrlButtonPageElementRenderer(
      ) {
    // checkNotNullFromProvides rejects a null renderer from the companion by throwing rather than
    // passing it on.
    return Preconditions.checkNotNullFromProvides(ButtonPageElementActionModule.Companion.provideNavigateToStaticUrlButtonPageElementRenderer());
  }

  private static final class InstanceHolder {
    static final ButtonPageElementActionModule_Companion_ProvideNavigateToStaticUrlButtonPageElementRendererFactory INSTANCE = new ButtonPageElementActionModule_Companion_ProvideNavigateToStaticUrlButtonPageElementRendererFactory();
  }
}
