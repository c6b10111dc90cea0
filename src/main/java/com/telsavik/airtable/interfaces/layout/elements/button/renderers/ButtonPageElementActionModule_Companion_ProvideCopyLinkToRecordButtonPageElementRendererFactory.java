/*
 * Supplies the copy-link-to-record ButtonPageElementRenderer by delegating to
 * ButtonPageElementActionModule's companion. The instance get() and the static provide method take
 * the same path. create() hands out one shared instance from a holder class that is initialized on
 * first use.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ButtonPageElementActionModule_Companion_ProvideCopyLinkToRecordButtonPageElementRendererFactory implements Factory<ButtonPageElementRenderer> {
  @Override
  public ButtonPageElementRenderer get() {
    return provideCopyLinkToRecordButtonPageElementRenderer();
  }

  public static ButtonPageElementActionModule_Companion_ProvideCopyLinkToRecordButtonPageElementRendererFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonPageElementRenderer provideCopyLinkToRecordButtonPageElementRenderer() {
    // A null from the companion method makes checkNotNullFromProvides throw instead of returning
    // it.
    return Preconditions.checkNotNullFromProvides(ButtonPageElementActionModule.Companion.provideCopyLinkToRecordButtonPageElementRenderer());
  }

  private static final class InstanceHolder {
    static final ButtonPageElementActionModule_Companion_ProvideCopyLinkToRecordButtonPageElementRendererFactory INSTANCE = new ButtonPageElementActionModule_Companion_ProvideCopyLinkToRecordButtonPageElementRendererFactory();
  }
}
