package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import kotlinx.coroutines.CompletableDeferred

/**
 * Callback for receiving JavaScript evaluation results from closeActiveCell bridge operations.
 * This callback is invoked when JavaScript execution completes and provides the result string.
 */
internal class CloseActiveCellJavascriptResultCallback(
    private val deferred: CompletableDeferred<String>
) : (String) -> Unit {

    /**
     * CompletableDeferred.complete only takes the first value, so a repeated invocation returns
     * false and leaves the awaited result unchanged.
     */
    override fun invoke(result: String) {
        deferred.complete(result)
    }
}
