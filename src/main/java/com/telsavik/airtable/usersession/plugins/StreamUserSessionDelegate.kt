/*
 * Flow counterparts of the session getters: the session, its initialization flag, template data,
 * metadata for one template id, and a stream of session reset signals.
 */
package com.telsavik.airtable.usersession.plugins

import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.Template
import com.telsavik.airtable.model.lib.api.TemplateDataWrapper

import kotlinx.coroutines.flow.Flow

interface StreamUserSessionDelegate {
	fun streamCurrentUserSession(): Flow<MobileSession>
	fun streamIsSessionInitialized(): Flow<Boolean>
	fun streamTemplateData(): Flow<TemplateDataWrapper?>
	fun streamTemplateDataMetadataById(templateId: String): Flow<Template?>
	fun streamSessionResetEvent(): Flow<Unit>
}
