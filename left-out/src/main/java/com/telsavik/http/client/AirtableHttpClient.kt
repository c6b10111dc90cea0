/*
 * Combines the per-area delegate interfaces (applications, attachments, billing, records, login,
 * comments, workflows and the rest) into one client type, so a single implementation serves every
 * endpoint group and callers depend on just this interface. It declares no request methods of its
 * own and only adds shared constants for header names and parameter keys.
 */
package com.telsavik.http.client

import com.telsavik.http.client.delegates.ApplicationAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.AttachmentsAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.BillingPlanAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.CommentsAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.EnterpriseAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.ForeignTableAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.HomescreenAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.InterfaceSharingAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.InterfacesAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.LoginAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.NotificationsAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.RecordAirtableHttpClientDelegate
import com.telsavik.http.client.delegates.RevertActionHttpClientDelegate
import com.telsavik.http.client.delegates.WorkspaceAirtableHttpClientDelegate

interface AirtableHttpClient :
    ApplicationAirtableHttpClientDelegate,
    AttachmentsAirtableHttpClientDelegate,
    BillingPlanAirtableHttpClientDelegate,
    EnterpriseAirtableHttpClientDelegate,
    ForeignTableAirtableHttpClientDelegate,
    HomescreenAirtableHttpClientDelegate,
    InterfacesAirtableHttpClientDelegate,
    InterfaceSharingAirtableHttpClientDelegate,
    NotificationsAirtableHttpClientDelegate,
    WorkspaceAirtableHttpClientDelegate,
    RecordAirtableHttpClientDelegate,
    LoginAirtableHttpClientDelegate,
    CommentsAirtableHttpClientDelegate,
    RevertActionHttpClientDelegate,
    WorkflowAirtableHttpClientDelegate
{

    companion object {

        /**
         * Header names: one is mixed case and one is lowercase, which HTTP treats alike because
         * header names are case-insensitive.
         */
        const val HEADER_APPLICATION_ID = "X-Airtable-Application-Id"
        const val HEADER_PAGES_CONTEXT = "x-airtable-pages-context"

        /**
         * Parameter keys are internal, so code outside this module cannot refer to them.
         */
        internal const val PARAM_APPLICATION_ID = "applicationId"
        internal const val PARAM_REQUEST_ID = "requestId"
    }
}
