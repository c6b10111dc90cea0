/*
 * Serializable parameter set whose optional fields are left out of the encoded output while they
 * are still ApiOptional.None, so only values a caller sets are sent.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Default for expectedPageLayoutSchemaVersion, which has no EncodeDefault annotation, so whether
 * it is written when unchanged depends on the serializer's own default-encoding setting.
 */
private const val PAGE_LAYOUT_SCHEMA_VERSION: Int = 17

@Serializable
data class ApplicationReadForPagesParams(
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val includeDataForPageId: ApiOptional<PageId> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val pageBundleId: ApiOptional<PageBundleId> = ApiOptional.None,
  val expectedPageLayoutSchemaVersion: Int = PAGE_LAYOUT_SCHEMA_VERSION,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val includeDataForAllPagesForMobileClient: ApiOptional<Boolean> = ApiOptional.None,
)
