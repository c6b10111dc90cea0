/*
 * Models what a page screen shows: nothing yet while loading, an error, or a loaded page rendered
 * one of three ways. Every loaded variant carries the same page, bundle and application
 * identifiers plus a map of page-element outputs to row IDs. The web and native variants add
 * secondary constructors that copy identity and metadata from a ParentedPage, so callers pass the
 * page itself rather than each field.
 */
package com.telsavik.airtable.interfaces.screens.page

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.ParentedPage
import com.telsavik.airtable.rowunits.RowUnit

sealed interface PageScreenState {

    /**
     * Holds the fields shared by all loaded variants, so code can read page and application
     * identity without first matching on the variant.
     */
    sealed interface Loaded : PageScreenState {
        val pageId: PageId
        val pageBundleId: PageBundleId
        val applicationId: ApplicationId
        /**
         * Keys are page-element output IDs and values are the row IDs chosen for them.
         */
        val rowIdOutputs: Map<PageElementOutputId, RowId>

        /**
         * Primary-constructor fields, including the private serverUrl, take part in equals,
         * hashCode and copy, while pageUrl does not.
         */
        data class Web(
            override val pageId: PageId,
            override val pageBundleId: PageBundleId,
            override val applicationId: ApplicationId,
            override val rowIdOutputs: Map<PageElementOutputId, RowId>,
            val metadata: PageMetadata,
            val userAgentString: String,
            val rowUnit: RowUnit,
            val forwardedUrlQuery: String?,
            val homePageId: PageId?,
            val parentForeignCellPrefill: String?,
            private val serverUrl: String,
        ) : Loaded {
            // The application parameter is taken here but not passed to the primary constructor.
            constructor(
                applicationId: ApplicationId,
                page: ParentedPage,
                userAgentString: String,
                application: Application,
                rowUnit: RowUnit,
                serverUrl: String,
                rowIdOutputs: Map<PageElementOutputId, RowId>,
                forwardedUrlQuery: String?,
                homePageId: PageId?,
                parentForeignCellPrefill: String?,
            ) : this(
                pageId = page.id,
                pageBundleId = page.pageBundleId,
                applicationId = applicationId,
                rowIdOutputs = rowIdOutputs,
                metadata = page.metadata,
                userAgentString = userAgentString,
                rowUnit = rowUnit,
                forwardedUrlQuery = forwardedUrlQuery,
                homePageId = homePageId,
                parentForeignCellPrefill = parentForeignCellPrefill,
                serverUrl = serverUrl,
            )

            // Joins the string form of serverUrl, applicationId and pageId with slashes. A
            // serverUrl ending in a slash yields a doubled slash. Because copy runs the primary
            // constructor, a copy with a new pageId gets a new pageUrl.
            val pageUrl: String = "$serverUrl/$applicationId/$pageId"
        }

        data class ArtificialPageForInjectedElements(
            override val pageId: PageId,
            override val pageBundleId: PageBundleId,
            override val applicationId: ApplicationId,
            override val rowIdOutputs: Map<PageElementOutputId, RowId>,
        ) : Loaded

        data class Native(
            override val pageId: PageId,
            override val pageBundleId: PageBundleId,
            override val applicationId: ApplicationId,
            override val rowIdOutputs: Map<PageElementOutputId, RowId>,
            val layout: PageLayout,
            val metadata: PageMetadata,
        ) : Loaded {
            /**
             * The layout is always the page's published layout.
             */
            constructor(
                applicationId: ApplicationId,
                page: ParentedPage,
                rowIdOutputs: Map<PageElementOutputId, RowId>,
            ) : this(
                pageId = page.id,
                pageBundleId = page.pageBundleId,
                applicationId = applicationId,
                rowIdOutputs = rowIdOutputs,
                layout = page.publishedLayout,
                metadata = page.metadata,
            )
        }

        /**
         * Although declared inside Loaded, Error implements only PageScreenState, so matching on
         * Loaded never catches it. The error is held as an Int, not as text.
         */
        data class Error(val errorMessage: Int) : PageScreenState
    }

    object Loading : PageScreenState
}
