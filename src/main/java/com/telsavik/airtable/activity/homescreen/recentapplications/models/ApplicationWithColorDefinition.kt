/*
 * Pairs an application with its resolved color definition, which the workspace converter turns
 * into child icons.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications.models

import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

data class ApplicationWithColorDefinition(
    val application: Application,
    val colorDefinition: ApplicationColorDefinition,
)
