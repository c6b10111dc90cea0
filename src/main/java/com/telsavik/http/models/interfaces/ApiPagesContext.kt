package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import kotlinx.serialization.Serializable

/**
 * The routing context for pages API requests: the page, page bundle, and the mode that we're accessing.
 * It is sent to the server as a header value, see [headerValue].
 */
@Serializable
data class ApiPagesContext(
    /**
     * The page being accessed
     */
    val pageId: PageId,

    /**
     * The page bundle of the page specified by pageId
     */
    val pageBundleId: PageBundleId,

    /**
     * The page navigation mode in play
     */
    val pageNavigationMode: ApiPagesContextReadMode = ApiPagesContextReadMode.VIEW
) {
    companion object {
        /**
         * Returns null unless both ids are present, so callers send no pages header when either is
         * missing; the mode is always VIEW here.
         */
        fun create(pageId: PageId?, pageBundleId: PageBundleId?): ApiPagesContext? {
            return if (pageId != null && pageBundleId != null) {
                ApiPagesContext(
                    pageId = pageId,
                    pageBundleId = pageBundleId
                )
            } else {
                null
            }
        }

        /**
         * Raw string ids are converted with assertModelIdType before the null check, so a null
         * string yields a null context rather than a failure.
         */
        fun create(pageId: String?, pageBundleId: String?): ApiPagesContext? {
            return create(
                pageId = pageId?.assertModelIdType(),
                pageBundleId = pageBundleId?.assertModelIdType()
            )
        }
    }

    /**
     * The value to put in the pages header for api calls to explain the routing context
     */
    fun headerValue(): String {
        // Fields are comma-joined as mode, bundle, page, e.g. "view,<bundleId>,<pageId>"; the
        // receiver relies on this order, so changing it changes the header's meaning.
        return "${pageNavigationMode.serverValue},$pageBundleId,$pageId"
    }
}
