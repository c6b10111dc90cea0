/*
 * Pairs an application's display title with its color definition.
 */
package com.telsavik.airtable.activity.applicationia.model

import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

data class ApplicationStyle(
    val title: String,
    val color: ApplicationColorDefinition,
)
