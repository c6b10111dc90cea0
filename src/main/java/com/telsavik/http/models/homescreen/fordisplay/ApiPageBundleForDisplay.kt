package com.telsavik.http.models.homescreen.fordisplay

import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Page bundle as shown for display.
 *
 * @property id The page bundle id.
 * @property createdTime The creation time of the bundle.
 * @property applicationId The applicationId of the page bundle.
 * @property color The color of the bundle.
 * @property firstPagePublishedTime The first time any page within the bundle had a published
 * version.
 * @property icon The icon of the bundle.
 * @property name The name of the page bundle.
 * @property sharedWithCurrentUser None when absent; never encoded while it is None.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
public data class ApiPageBundleForDisplay(
    val id: String = "",
    val createdTime: String = "",
    val applicationId: String = "",
    val color: String = "",
    val enterpriseColorId: EnterpriseColorId? = null,
    val firstPagePublishedTime: String? = null,
    val icon: String? = null,
    val name: String = "",
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val sharedWithCurrentUser: ApiOptional<ApiSharedWithCurrentUserMetadata> = ApiOptional.None,
)
