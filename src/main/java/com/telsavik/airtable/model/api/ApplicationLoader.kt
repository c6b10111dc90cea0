/*
 * Declares how one application's table and view data is fetched from the server, delivered as a
 * single-value Rx stream holding the raw read response.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.http.models.ApiApplicationReadResponse
import io.reactivex.Single

interface ApplicationLoader {
    fun loadTableData(
        workspaceId: String,
        applicationId: String,
        tableId: TableId,
        viewId: ViewId,
    ): Single<ApiApplicationReadResponse>
}
