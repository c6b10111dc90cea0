package com.telsavik.airtable.interfaces.screens.page

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill

/**
 * Navigation arguments for the InterfacesPage screen.
 * Contains all parameters needed to display a specific page, with optional
 * support for injected elements and origin page tracking.
 */
data class InterfacesPageScreenNavArgs(
    val applicationId: ApplicationId,
    val pageId: PageId,

    /**
     * The page bundle this page was opened from, if one exists.
     */
    val originPageBundleId: PageBundleId? = null,
    // Optional table context
    val tableId: TableId? = null,

    /**
     * Whether this page exists only to show injected elements.
     */
    val isArtificialPageForInjectedElements: Boolean = false,

    /**
     * A string that can be used to differentiate between multiple entries of the same page.
     */
    val entryIdentifier: String = AirtableElementUtils.generateUntypedId(),

    // Optional row context
    val rowId: RowId? = null,
    val rowSequenceKey: RowSequenceKey? = null,

    /**
     * The page id the navigation entry started from, if any.
     */
    val entryPageId: PageId? = null,
    val injectedFieldsOriginPageElementId: LayoutNodeId.PageElementId? = null,
    /** URL query string forwarded with the navigation. */
    val forwardedUrlQuery: String? = null,
    /**
     * The home page id, if known.
     */
    val homePageId: PageId? = null,
    /**
     * Foreign cell prefill passed from the parent page.
     */
    val parentForeignCellPrefill: ApiForeignCellPrefill? = null,
)
