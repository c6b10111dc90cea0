/*
 * Pairs each sync state with the exact string the server uses for it.
 */
package com.telsavik.airtable.model.lib.api

enum class ExternalTableSyncState(val serverValue: String) {
	PENDING_SYNC("pendingSync"),
	SYNCED("synced"),
	ERROR("error"),
	SYNCED_WITH_WARNINGS("syncedWithWarnings"),
}
