/*
 * Lists the lock levels that kotlinx.serialization reads from their string names, and keeps each
 * name in serializedName so that code can look up a level by that name.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ModelLockLevel(val serializedName: String) {
	@SerialName("requireEditPermission") REQUIRE_EDIT_PERMISSION("requireEditPermission"),

	@SerialName("requireCreatePermission") REQUIRE_CREATE_PERMISSION("requireCreatePermission"),

	@SerialName("onlySpecificUserIds") ONLY_SPECIFIC_USER_IDS("onlySpecificUserIds"),

	@SerialName("locked") LOCKED("locked"),

	@SerialName("lockedByPackageInstallation") LOCKED_BY_PACKAGE_INSTALLATION("lockedByPackageInstallation");
	companion object {
		public fun get(withSerializedName: String): ModelLockLevel {
			// Throws NoSuchElementException when no entry carries the given name.
			return entries.first { it.serializedName == withSerializedName }
		}
	}
}
