/*
 * Enumerates model lock levels, each written and read through kotlinx.serialization under its own
 * string name.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ApiModelLockLevel(public val value: kotlin.String)
{
	@SerialName("requireEditPermission") REQUIRE_EDIT_PERMISSION("requireEditPermission"),
	@SerialName("requireCreatePermission") REQUIRE_CREATE_PERMISSION("requireCreatePermission"),
	@SerialName("onlySpecificUserIds") ONLY_SPECIFIC_USER_IDS("onlySpecificUserIds"),
	@SerialName("locked") LOCKED("locked"),
	@SerialName("lockedByPackageInstallation") LOCKED_BY_PACKAGE_INSTALLATION("lockedByPackageInstallation")
}
