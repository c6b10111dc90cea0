/*
 * Presents every per-area request delegate, such as records, tables, views, comments and login, as
 * a single AirtableHttpClient type, so callers inject one client instead of many. The interface
 * adds no methods of its own, only header and parameter names shared across requests. The factory
 * function builds an AirtableHttpClientImpl on top of a CoreAirtableHttpClient, which is how
 * HttpModule creates it.
 */
package com.telsavik.http.lib.client

import com.telsavik.http.lib.client.delegates.ApplicationAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.AttachmentsAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.BillingPlanAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.CommentsAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.EnterpriseAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.ExperimentExposureHttpClientDelegate
import com.telsavik.http.lib.client.delegates.ForeignTableAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.InterfaceSharingAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.InterfacesAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.LoginAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.ModelAccessAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.NotificationsAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.RecordAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.RevertActionHttpClientDelegate
import com.telsavik.http.lib.client.delegates.TableAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.UserAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.ViewAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.ViewSectionAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.WorkspaceAirtableHttpClientDelegate

/**
 * A method added to any of these delegate interfaces becomes part of this type, and
 * AirtableHttpClientImpl must implement it unless it has a default body.
 */
public interface AirtableHttpClient :
    ApplicationAirtableHttpClientDelegate,
    AttachmentsAirtableHttpClientDelegate,
    BillingPlanAirtableHttpClientDelegate,
    CommentsAirtableHttpClientDelegate,
    EnterpriseAirtableHttpClientDelegate,
    ExperimentExposureHttpClientDelegate,
    ForeignTableAirtableHttpClientDelegate,
    UserAirtableHttpClientDelegate,
    InterfaceSharingAirtableHttpClientDelegate,
    InterfacesAirtableHttpClientDelegate,
    LoginAirtableHttpClientDelegate,
    NotificationsAirtableHttpClientDelegate,
    RecordAirtableHttpClientDelegate,
    RevertActionHttpClientDelegate,
    TableAirtableHttpClientDelegate,
    ViewAirtableHttpClientDelegate,
    ViewSectionAirtableHttpClientDelegate,
    WorkflowAirtableHttpClientDelegate,
    WorkspaceAirtableHttpClientDelegate,
    ModelAccessAirtableHttpClientDelegate {
    /**
     * Header and query-parameter names shared at the interface level; because they are const, they
     * are inlined at each use site.
     */
    public companion object {
        public const val HEADER_APPLICATION_ID: String = "X-Airtable-Application-Id"
        public const val HEADER_PAGES_CONTEXT: String = "x-airtable-pages-context"
        public const val PARAM_APPLICATION_ID: String = "applicationId"
        public const val PARAM_REQUEST_ID: String = "requestId"
    }
}

/**
 * Named like the interface so a call reads like a constructor, while the implementation class
 * stays out of callers' view.
 */
public fun AirtableHttpClient(
    httpClientCore: CoreAirtableHttpClient
): AirtableHttpClient = AirtableHttpClientImpl(httpClientCore)
