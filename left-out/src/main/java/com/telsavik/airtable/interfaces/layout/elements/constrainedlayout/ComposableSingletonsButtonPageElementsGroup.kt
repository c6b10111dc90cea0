package com.telsavik.airtable.interfaces.layout.elements.constrainedlayout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Shared row content lambdas that render the call-to-action button preview content. */
object ComposableSingletonsButtonPageElementsGroupKt {

  /**
   * Both lambdas render the same content. Each is one shared instance reused on every composition.
   */
  internal val lambda1114916146: @Composable RowScope.() -> Unit =
    ComposableSingletonsButtonPageElementsGroupLambda1

  internal val lambda2038652120: @Composable RowScope.() -> Unit =
    ComposableSingletonsButtonPageElementsGroupLambda2
}
