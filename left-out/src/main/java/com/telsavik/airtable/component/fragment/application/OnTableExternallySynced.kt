/*
 * Makes onTableExternallySynced usable as a suspend callable; each TableExternalSyncEvent is
 * forwarded unchanged and the call suspends until the fragment's handler returns.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.lib.repositories.tables.local.TableExternalSyncEvent

/**
 * Suspend adapter for [ApplicationFragment.onTableExternallySynced].
 */
internal class OnTableExternallySynced(
    private val fragment: ApplicationFragment
) : suspend (TableExternalSyncEvent) -> Unit {
    override suspend fun invoke(event: TableExternalSyncEvent) {
        fragment.onTableExternallySynced(event)
    }
}
