/*
 * Holds a deleted table's name and own-client flag as an AbstractTable.
 */
package com.telsavik.airtable.model.lib.api

data class DeletedTable(
	val name: String,
	val isFromOwnClient: Boolean,
) : AbstractTable
