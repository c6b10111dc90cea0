/*
 * Supplies the delete-row ButtonPageElementRenderer via ButtonPageElementActionModule's companion.
 * get() and the static provide method share one path. create() returns the one factory instance
 * held lazily in a nested class.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ButtonPageElementActionModule_Companion_ProvidesDeleteRowButtonPageElementRendererFactory implements Factory<ButtonPageElementRenderer> {
  @Override
  public ButtonPageElementRenderer get() {
    return providesDeleteRowButtonPageElementRenderer();
  }

  public static ButtonPageElementActionModule_Companion_ProvidesDeleteRowButtonPageElementRendererFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonPageElementRenderer providesDeleteRowButtonPageElementRenderer() {
    // checkNotNullFromProvides throws if the companion method returns null, so get() only ever
    // returns a renderer.
    return Preconditions.checkNotNullFromProvides(ButtonPageElementActionModule.Companion.providesDeleteRowButtonPageElementRenderer());
  }

  private static final class InstanceHolder {
    static final ButtonPageElementActionModule_Companion_ProvidesDeleteRowButtonPageElementRendererFactory INSTANCE = new ButtonPageElementActionModule_Companion_ProvidesDeleteRowButtonPageElementRendererFactory();
  }
}
