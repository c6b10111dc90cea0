/*
 * Holds the serializable request parameters for reading an application's page data, where unset
 * optional fields are left out of the encoded output and the expected page layout schema version
 * defaults to 17.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Fields still at ApiOptional.None are never written, but expectedPageLayoutSchemaVersion has no
 * EncodeDefault, so whether its default 17 is written depends on the format's encodeDefaults
 * setting.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ApplicationReadForPagesParams(
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val includeDataForPageId: ApiOptional<PageId> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val pageBundleId: ApiOptional<PageBundleId> = ApiOptional.None,
  val expectedPageLayoutSchemaVersion: Int = PAGE_LAYOUT_SCHEMA_VERSION_17,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val includeDataForAllPagesForMobileClient: ApiOptional<Boolean> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val homePageIdForFullScreenRowPageIfExists: ApiOptional<PageId> = ApiOptional.None,
)

/**
 * Serves as the default for expectedPageLayoutSchemaVersion.
 */
const val PAGE_LAYOUT_SCHEMA_VERSION_17 = 17
const val PAGE_LAYOUT_SCHEMA_VERSION_24 = 24
