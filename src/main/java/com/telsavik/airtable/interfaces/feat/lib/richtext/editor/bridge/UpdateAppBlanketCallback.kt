/*
 * Wraps a CompletableDeferred as a (String) -> Unit callback that completes it with the received
 * string.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import kotlinx.coroutines.CompletableDeferred

internal class UpdateAppBlanketCallback(private val deferred: CompletableDeferred<String>) : (String) -> Unit {
    override fun invoke(result: String) {
        deferred.complete(result)
    }
}
