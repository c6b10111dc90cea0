/*
 * Makes onActiveViewDataLoaded usable as a suspend callable taking an AirtableView; each call
 * forwards the view and suspends until the handler finishes.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.model.lib.api.AirtableView

/**
 * Suspend adapter for [ApplicationFragment.onActiveViewDataLoaded].
 */
internal class OnActiveViewDataLoaded(
    private val fragment: ApplicationFragment
) : suspend (AirtableView) -> Unit {
    override suspend fun invoke(view: AirtableView) {
        fragment.onActiveViewDataLoaded(view)
    }
}
