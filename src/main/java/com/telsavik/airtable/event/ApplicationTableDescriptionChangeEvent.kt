/*
 * Data class whose instances are equal when applicationId, tableId and description all match.
 */
package com.telsavik.airtable.event

data class ApplicationTableDescriptionChangeEvent(val applicationId: String, val tableId: String, val description: String)
