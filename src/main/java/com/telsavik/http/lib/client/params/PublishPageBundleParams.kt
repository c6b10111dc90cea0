/*
 * Serializable request parameters naming the pages to publish; when omitted, the page list
 * defaults to ApiOptional.None.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.Serializable

@Serializable
data class PublishPageBundleParams(
    val pageIdsToPublish: ApiOptional<List<PageId>> = ApiOptional.None,
)
