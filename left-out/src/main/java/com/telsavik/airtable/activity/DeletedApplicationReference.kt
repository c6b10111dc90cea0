/*
 * Wraps ApplicationActivity.onApplicationModelDestroyed as a two-argument function of a
 * DeletedApplication and a Continuation, so it fits where a suspend handler for deleted
 * applications is expected.
 */
package com.telsavik.airtable.activity

import com.telsavik.airtable.model.lib.api.DeletedApplication
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// A AdaptedFunctionReference is the Kotlin object that is generated from a suspend function reference.
private class DeletedApplicationReference(receiver: Any) : AdaptedFunctionReference(
    2,
    receiver,
    ApplicationActivity::class.java,
    "onApplicationModelDestroyed",
    "onApplicationModelDestroyed(Lcom/telsavik/airtable/model/lib/api/DeletedApplication;)V",
    4
),
    Function2<DeletedApplication, Continuation<Unit>, Any?> {
    /**
     * The handler runs at once and never suspends, so the Continuation is unused and returning
     * Unit reports completion straight away.
     */
    override operator fun invoke(p1: DeletedApplication, p2: Continuation<Unit>): Any? {
        (receiver as ApplicationActivity).onApplicationModelDestroyed(p1)
        return Unit
    }
}
