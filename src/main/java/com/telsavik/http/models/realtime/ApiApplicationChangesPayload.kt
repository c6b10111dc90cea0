/*
 * Carries one application's realtime changes as a serializable value: a destroyed flag, created or
 * updated data, and change maps keyed by id for tables, page bundles and unparented pages, plus
 * signed user content URLs.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.ApiApplicationForHomescreen
import kotlinx.serialization.Serializable

/**
 * Every field has a default (null or an empty map), so input that leaves any of them out still
 * decodes.
 */
@Serializable
data class ApiApplicationChangesPayload(
    val destroyed: Boolean? = null,
    val tables: Map<TableId, ApiTableChangesPayload> = mapOf(),
    val pageBundles: Map<PageBundleId, ApiPageBundleChangesPayload> = mapOf(),
    val unparentedPages: Map<PageId, ApiPageChangesPayload> = mapOf(),
    val created: ApiApplicationForHomescreen? = null,
    val updated: ApiApplicationUpdates? = null,
    val signedUserContentUrls: Map<String, String> = mapOf(),
)
