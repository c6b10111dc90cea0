/*
 * Models a favorite item as a closed set of serializable variants, each holding one kind of id.
 * kotlinx.serialization tags each encoded value with its SerialName ("application", "pageBundle"
 * or "workspace") and uses that tag to pick the variant when decoding.
 */
package com.telsavik.http.models.homescreen.favorites

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiFavoriteItemSpecifier {
    @Serializable
    @SerialName("application")
    data class Application(
        val id: ApplicationId,
    ) : ApiFavoriteItemSpecifier()

    @Serializable
    @SerialName("pageBundle")
    data class PageBundle(
        val id: PageBundleKey,
    ) : ApiFavoriteItemSpecifier() {
        /**
         * A page bundle needs both ids, so its "id" field is encoded as a nested object.
         */
        @Serializable
        data class PageBundleKey(
            val applicationId: ApplicationId,
            val pageBundleId: PageBundleId,
        )
    }

    @Serializable
    @SerialName("workspace")
    data class Workspace(
        val id: WorkspaceId,
    ) : ApiFavoriteItemSpecifier()
}
