/*
 * Declares streams of whole application objects: the active blanket, all applications as a map
 * keyed by id, and per-id streams of blanket, application, transaction and deleted state. Most
 * per-id streams have nullable elements, except streamIsApplicationDeleted, which yields a plain
 * Boolean.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.ApplicationTransaction
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.DeletedApplication

import kotlinx.coroutines.flow.Flow

interface StreamApplicationDelegate {
    fun streamActiveAppBlanket(): Flow<AppBlanket?>
	fun streamAllApplications(): Flow<Map<ApplicationId, Application>>
    fun streamAppBlanketById(applicationId: ApplicationId): Flow<AppBlanket?>
    fun streamApplicationById(applicationId: ApplicationId): Flow<Application?>
    fun streamApplicationTransaction(applicationId: ApplicationId): Flow<ApplicationTransaction?>
    fun streamDeletedApplication(applicationId: ApplicationId): Flow<DeletedApplication?>
    fun streamIsApplicationDeleted(applicationId: ApplicationId): Flow<Boolean>
}
