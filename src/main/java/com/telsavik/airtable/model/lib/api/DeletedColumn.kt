/*
 * Deleted-column record implementing AbstractColumn, holding its name and the isFromOwnClient
 * flag.
 */
package com.telsavik.airtable.model.lib.api

data class DeletedColumn(
    val name: String,
    val isFromOwnClient: Boolean,
) : AbstractColumn
