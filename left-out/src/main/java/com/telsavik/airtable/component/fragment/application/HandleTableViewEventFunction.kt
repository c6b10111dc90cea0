/*
 * Lets the fragment's table view event handling be passed as a one-argument callable; each
 * TableViewEvent goes straight to handleTableViewEvents.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.model.lib.events.TableViewEvent

/**
 * Function reference to [ApplicationFragment.handleTableViewEvents].
 */
internal class HandleTableViewEventFunction(
    private val fragment: ApplicationFragment
) : (TableViewEvent) -> Unit {
    override fun invoke(event: TableViewEvent) {
        fragment.handleTableViewEvents(event)
    }
}
