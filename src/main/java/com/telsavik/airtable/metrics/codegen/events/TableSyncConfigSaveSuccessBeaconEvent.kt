/*
 * Holds the properties of the "table.sync.config.save.success" event, which are the save event's
 * fields plus a trailing tableId. toMap flattens them into an ordered map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

import java.util.LinkedHashMap

data class TableSyncConfigSaveSuccessBeaconEvent(
	val isNewSync: Boolean,
	val isCustomizedPrimaryField: Boolean?,
	val isAllFields: Boolean,
	val numFields: Long,
	val twoWaySyncPermissionLevel: String,
	val totalFieldsInSource: Long,
	val syncFrequency: String,
	val isSyncRowDeletions: Boolean,
	val origin: String,
	val source: String,
	val tableId: String,
) : BeaconEventProperties {
	override val canonicalEventName = "table.sync.config.save.success"
	/**
	 * Matching the save event, isCustomizedPrimaryField is the only property that may be left out.
	 */
	override val optionalFields = listOf("isCustomizedPrimaryField")

	override fun toMap(): Map<String, Any?> {
		val allFields = mapOf(
			"isNewSync" to isNewSync,
			"isCustomizedPrimaryField" to isCustomizedPrimaryField,
			"isAllFields" to isAllFields,
			"numFields" to numFields,
			"twoWaySyncPermissionLevel" to twoWaySyncPermissionLevel,
			"totalFieldsInSource" to totalFieldsInSource,
			"syncFrequency" to syncFrequency,
			"isSyncRowDeletions" to isSyncRowDeletions,
			"origin" to origin,
			"source" to source,
			"tableId" to tableId,
		)
		// Optional fields without a value are left out
		val result = LinkedHashMap<String, Any?>()
		// LinkedHashMap keeps insertion order, so keys come out as declared, with tableId last.
		for ((key, value) in allFields) {
			// For example, a null isCustomizedPrimaryField yields ten of the eleven entries, while
			// a set value keeps all eleven.
			if (value == null && optionalFields.contains(key)) {
				continue
			}
			result[key] = value
		}
		return result
	}
}
