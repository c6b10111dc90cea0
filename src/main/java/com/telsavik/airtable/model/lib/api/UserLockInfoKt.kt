@file:JvmName("UserLockInfoKt")

package com.telsavik.airtable.model.lib.api

/**
 * Null or empty input gives an empty set; duplicate user ids collapse.
 */
fun List<UserLockInfo>?.toStringSet(): Set<String> {
	return if (!isNullOrEmpty()) {
		map { it.userId }.toSet()
	} else {
		emptySet()
	}
}
