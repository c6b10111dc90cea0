/*
 * Declares the callbacks for realtime changes to pages, keyed by page id and application id.
 * Creation and update payloads may be null. Destruction passes a flag instead of a payload, and
 * updates also receive whether section visibility is enabled.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.models.realtime.ApiPageChangesUpdatePayload
import com.telsavik.http.models.realtime.ApiPageCreatedPayload

interface UnparentedPageChangeDelegate {
    fun onPageCreated(
        pageId: PageId,
        applicationId: ApplicationId,
        pagePayload: ApiPageCreatedPayload?,
    )

    fun onPageDestroyed(
        pageId: PageId,
        applicationId: ApplicationId,
        destroyed: Boolean,
    )

    fun onPageUpdated(
        pageId: PageId,
        applicationId: ApplicationId,
        pagePayload: ApiPageChangesUpdatePayload?,
        isSectionVisibilityEnabled: Boolean,
    )
}
