@file:JvmName("InternalUserIdKt")

package com.telsavik.airtable.model.lib.api

/**
 * Exact, case-sensitive match against AI_USER_ID only; other internal ids return false.
 */
fun isAiUser(userId: String): Boolean {
	return InternalUserId.AI_USER_ID.id == userId
}
