/*
 * Makes onActiveViewChanged usable as a suspend callable taking a ViewId; invoke suspends until
 * the fragment's handler returns.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.core.lib.basevalues.ViewId

/**
 * Suspend adapter for [ApplicationFragment.onActiveViewChanged].
 */
internal class OnActiveViewChanged(
    private val fragment: ApplicationFragment
) : suspend (ViewId) -> Unit {
    override suspend fun invoke(viewId: ViewId) {
        fragment.onActiveViewChanged(viewId)
    }
}
