/*
 * Adapts the fragment into a suspending callback that hands each DeletedTable it receives to the
 * fragment's onTableDestroyed.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.model.lib.api.DeletedTable

internal class TableDestroyedHandler(
	private val fragment: ApplicationFragment
) : suspend (DeletedTable) -> Unit {
	override suspend fun invoke(p1: DeletedTable) {
		fragment.onTableDestroyed(p1)
	}
}
