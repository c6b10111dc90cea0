package com.telsavik.airtable.comment

import kotlinx.coroutines.CompletableDeferred

class UpdateRowUnitCallback(
    private val deferred: CompletableDeferred<String>
) : (String) -> Unit {
    /**
     * A second call leaves the first value in place, since complete has no effect on a finished
     * deferred.
     */
    override fun invoke(it: String) {
        // Completing the deferred with the response.
        deferred.complete(it)
    }
}
