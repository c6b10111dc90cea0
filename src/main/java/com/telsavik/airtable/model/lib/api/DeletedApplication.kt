/*
 * Deleted-application record implementing AbstractApplication, holding its name and the
 * isFromOwnClient flag.
 */
package com.telsavik.airtable.model.lib.api

data class DeletedApplication(
    val name: String,
    val isFromOwnClient: Boolean,
) : AbstractApplication
