package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.http.models.realtime.ApiPageChangesUpdatePayload
import com.telsavik.http.models.realtime.ApiPageCreatedPayload

/**
 * Receives realtime changes for pages that have no parent.
 */
interface UnparentedPageChangeDelegate {
    fun onPageCreated(
        pageId: String,
        applicationId: String,
        pagePayload: ApiPageCreatedPayload,
    )

    /**
     * The destroyed flag is passed through as received.
     */
    fun onPageDestroyed(
        pageId: String,
        applicationId: String,
        destroyed: Boolean,
    )

    /**
     * isSectionVisibilityEnabled is supplied by the caller, not read from the payload.
     */
    fun onPageUpdated(
        pageId: String,
        applicationId: String,
        pagePayload: ApiPageChangesUpdatePayload,
        isSectionVisibilityEnabled: Boolean,
    )
}
