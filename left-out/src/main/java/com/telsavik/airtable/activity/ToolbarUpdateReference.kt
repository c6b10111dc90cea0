/*
 * Wraps ApplicationActivity.updateToolbar as a two-argument function of a ToolbarState and a
 * Continuation, so the toolbar update can be used where a suspend consumer of toolbar states is
 * expected.
 */
package com.telsavik.airtable.activity

import com.telsavik.airtable.activity.ApplicationActivity.Companion.ToolbarState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// A AdaptedFunctionReference is the Kotlin object that is generated from a suspend function reference.
private class ToolbarUpdateReference(receiver: Any) : AdaptedFunctionReference(
    2,
    receiver,
    ApplicationActivity::class.java,
    "updateToolbar",
    "updateToolbar(Lcom/telsavik/airtable/activity/ApplicationActivity\$Companion\$ToolbarState;)V",
    4
),
    Function2<ToolbarState, Continuation<Unit>, Any?> {
    /**
     * The toolbar update runs at once and never suspends, so the Continuation is unused and Unit
     * is returned as the result.
     */
    override operator fun invoke(p1: ToolbarState, p2: Continuation<Unit>): Any? {
        (receiver as ApplicationActivity).updateToolbar(p1)
        return Unit
    }
}
