/*
 * Holds the properties of the "table.sync.config.save" event and turns them into a map keyed by
 * property name. toMap pairs every constructor value with its name. It then copies the pairs into
 * a LinkedHashMap, so they keep declaration order.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

import java.util.LinkedHashMap

data class TableSyncConfigSaveBeaconEvent(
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
) : BeaconEventProperties {
	override val canonicalEventName = "table.sync.config.save"
	/**
	 * Only keys listed here may be dropped when null; a null value under any other key would be
	 * kept.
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
		)
		// Optional fields without a value are left out
		val result = LinkedHashMap<String, Any?>()
		for ((key, value) in allFields) {
			// For example, a null isCustomizedPrimaryField leaves nine of the ten entries, while
			// every other property is non-nullable and so is always kept.
			if (value == null && optionalFields.contains(key)) {
				continue
			}
			result[key] = value
		}
		return result
	}
}
