/*
 * Holds a page bundle's read data: identity, display fields, index, page metadata and optional
 * sharing restrictions, encoded and decoded with kotlinx.serialization.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import kotlinx.serialization.Serializable

/**
 * When decoding, id, color, index, name and pages must be present, while absent nullable fields
 * become null.
 */
@Serializable
data class ApiPageBundleDataForApplicationRead(
  val id: PageBundleId,
  val color: String,
  val description: String? = null,
  val firstPagePublishedTime: String? = null,
  val icon: String? = null,
  val index: String,
  val lastPublishedTime: String? = null,
  val name: String,
  val pages: List<ApiPageMetadataForApplicationRead>,
  val sharingRestrictions: ApiPageBundleSharingRestrictions? = null
)
