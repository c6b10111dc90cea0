/*
 * Declares user-triggered changes to one application, each keyed by its ApplicationId: rename, set
 * the icon (the only nullable argument), change the description, or delete.
 */
package com.telsavik.airtable.lib.repositories.applications

import com.telsavik.airtable.core.lib.basevalues.ApplicationId


interface UpdateSingleApplicationFromUserDelegate {
    fun updateApplicationNameFromUser(applicationId: ApplicationId, newName: String)
    fun updateApplicationIconFromUser(applicationId: ApplicationId, newIcon: String?)
    fun updateApplicationDescriptionFromUser(applicationId: ApplicationId, newDescription: String)
    fun deleteApplicationFromUser(applicationId: ApplicationId)
}
