/*
 * Declares how to revert a recorded action by its id, optionally scoped to an application.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

interface RevertActionHttpClientDelegate {
	suspend fun revertAction(applicationId: ApplicationId?, actionId: String)
}
