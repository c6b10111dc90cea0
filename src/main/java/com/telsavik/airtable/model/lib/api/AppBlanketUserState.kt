/*
 * Enumerates the four states a blanket user can hold.
 */
package com.telsavik.airtable.model.lib.api

enum class AppBlanketUserState {
	DELETED,
	DEACTIVATED,
	ACTIVE,
	INVITED,
}
