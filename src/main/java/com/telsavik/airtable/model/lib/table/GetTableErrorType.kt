/*
 * Lists the failure kinds that a GetTableResult.Error can carry.
 */
package com.telsavik.airtable.model.lib.table

enum class GetTableErrorType {
	INVALID_APPLICATION,
	INVALID_WORKSPACE,
	INVALID_LAUNCH_DATA,
	INVALID_TABLE,
	INVALID_ROW,
}
