/*
 * Deleted-view record implementing AbstractAirtableView, holding its name and the isFromOwnClient
 * flag.
 */
package com.telsavik.airtable.model.lib.api

data class DeletedAirtableView(
    val name: String,
    val isFromOwnClient: Boolean,
) : AbstractAirtableView
