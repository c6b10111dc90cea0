/*
 * Makes onTableViewAddedFromUserSuccess usable as a suspend callable; each
 * TableViewAddedFromUserEvent is forwarded unchanged, and the call suspends until the fragment's
 * handler returns.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.lib.repositories.tables.local.TableViewAddedFromUserEvent

/**
 * Suspend adapter for [ApplicationFragment.onTableViewAddedFromUserSuccess].
 */
internal class OnTableViewAddedFromUserSuccess(
    private val fragment: ApplicationFragment
) : suspend (TableViewAddedFromUserEvent) -> Unit {
    override suspend fun invoke(event: TableViewAddedFromUserEvent) {
        fragment.onTableViewAddedFromUserSuccess(event)
    }
}
