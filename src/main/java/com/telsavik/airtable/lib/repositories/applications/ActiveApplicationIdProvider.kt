/*
 * Exposes the active application id as a stream and as a current value; an empty id counts as no
 * active application.
 */
package com.telsavik.airtable.lib.repositories.applications

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

import kotlinx.coroutines.flow.StateFlow

interface ActiveApplicationIdProvider {
    fun streamActiveApplicationId(): StateFlow<ApplicationId>

    fun getActiveApplicationId(): ApplicationId

    fun getActiveApplicationIdOrNull(): ApplicationId? {
        return getActiveApplicationId().takeIf { it.isNotEmpty }
    }
}
