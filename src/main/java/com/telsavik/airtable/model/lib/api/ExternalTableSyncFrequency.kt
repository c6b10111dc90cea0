/*
 * Pairs each sync frequency with the exact string the server uses for it.
 */
package com.telsavik.airtable.model.lib.api

enum class ExternalTableSyncFrequency(val serverValue: String) {
	NEVER("never"),
	AUTOMATIC("automatic"),
}
