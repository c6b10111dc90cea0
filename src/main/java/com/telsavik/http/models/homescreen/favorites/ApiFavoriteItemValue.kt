/*
 * Defines a sealed, serializable set of favorite-item variants tagged "application", "workspace"
 * and "pageBundle", each pairing an id with a creation instant and an optional sort index; the
 * opt-in is required by the EncodeDefault annotations below.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package com.telsavik.http.models.homescreen.favorites

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.serializer.IsoInstantSerializer
import java.time.Instant
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being a sealed serializable interface, each subclass is written with a type discriminator taken
 * from its SerialName, which decoding uses to pick the variant.
 */
@Serializable
sealed interface ApiFavoriteItemValue {
    val createdTimestamp: Instant
    /**
     * ApiOptional lets a missing sort index (None) differ from a present one.
     */
    val sortIndex: ApiOptional<String>

    /**
     * In every variant, EncodeDefault NEVER drops sortIndex from the output while it equals its
     * default, None.
     */
    @Serializable
    @SerialName("application")
    data class Application(
        val id: ApplicationId,
        @Serializable(IsoInstantSerializer::class)
        override val createdTimestamp: Instant,
        @Serializable(OptionalSerializer::class)
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val sortIndex: ApiOptional<String> = ApiOptional.None,
    ) : ApiFavoriteItemValue

    @Serializable
    @SerialName("workspace")
    data class Workspace(
        val id: WorkspaceId,
        @Serializable(IsoInstantSerializer::class)
        override val createdTimestamp: Instant,
        @Serializable(OptionalSerializer::class)
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val sortIndex: ApiOptional<String> = ApiOptional.None,
    ) : ApiFavoriteItemValue

    @Serializable
    @SerialName("pageBundle")
    data class PageBundle(
        val id: ApiPageBundleKey,
        @Serializable(IsoInstantSerializer::class)
        override val createdTimestamp: Instant,
        @Serializable(OptionalSerializer::class)
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val sortIndex: ApiOptional<String> = ApiOptional.None,
    ) : ApiFavoriteItemValue {
        /**
         * Keeps the page bundle id together with its application id, encoded as a nested object.
         */
        @Serializable
        data class ApiPageBundleKey(
            val applicationId: ApplicationId,
            val pageBundleId: PageBundleId,
        )
    }
}
