package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

/**
 * A repository that knows how to delete [Application]s by id
 */
interface DeleteApplicationDelegate {
    /**
     * The flag is recorded on the deleted marker so callers can tell deletions made here from ones
     * received elsewhere.
     */
    fun deleteApplicationById(applicationId: ApplicationId, isFromOwnClient: Boolean)
}
