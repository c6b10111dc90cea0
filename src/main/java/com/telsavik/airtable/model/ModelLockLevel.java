/*
 * Lock levels read from and written to JSON under their annotated camel-case names;
 * package-private, so only this package's types use it.
 */
package com.telsavik.airtable.model;

import com.google.gson.annotations.SerializedName;

enum ModelLockLevel {
  @SerializedName("requireEditPermission") REQUIRE_EDIT_PERMISSION,
  @SerializedName("requireCreatePermission") REQUIRE_CREATE_PERMISSION,
  @SerializedName("onlySpecificUserIds") ONLY_SPECIFIC_USER_IDS,
  @SerializedName("locked") LOCKED
}
