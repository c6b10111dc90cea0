package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.model.lib.api.PermissionLevel

/**
 * Maximum permission level acceptable for users with a restricted license.
 */
@JvmField
val RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL = PermissionLevel.COMMENT
