/*
 * A two-case result: either a Success singleton with no data, or an Error holding one
 * GetTableErrorType.
 */
package com.telsavik.airtable.model.lib.table

sealed interface GetTableResult {
	object Success: GetTableResult
	class Error(
		val errorType: GetTableErrorType
	): GetTableResult
}
