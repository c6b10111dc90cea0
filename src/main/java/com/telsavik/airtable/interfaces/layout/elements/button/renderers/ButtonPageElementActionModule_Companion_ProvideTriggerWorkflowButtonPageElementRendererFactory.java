/*
 * Supplies the trigger-workflow ButtonPageElementRenderer from ButtonPageElementActionModule's
 * companion. get() and the static provide method both end in the companion call. create() always
 * hands back the one shared instance from a lazily loaded holder.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ButtonPageElementActionModule_Companion_ProvideTriggerWorkflowButtonPageElementRendererFactory implements Factory<ButtonPageElementRenderer> {
  @Override
  public ButtonPageElementRenderer get() {
    return provideTriggerWorkflowButtonPageElementRenderer();
  }

  public static ButtonPageElementActionModule_Companion_ProvideTriggerWorkflowButtonPageElementRendererFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonPageElementRenderer provideTriggerWorkflowButtonPageElementRenderer() {
    // A null result from the companion makes checkNotNullFromProvides throw, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(ButtonPageElementActionModule.Companion.provideTriggerWorkflowButtonPageElementRenderer());
  }

  private static final class InstanceHolder {
    static final ButtonPageElementActionModule_Companion_ProvideTriggerWorkflowButtonPageElementRendererFactory INSTANCE = new ButtonPageElementActionModule_Companion_ProvideTriggerWorkflowButtonPageElementRendererFactory();
  }
}
