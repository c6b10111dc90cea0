/*
 * Carries an application id, a table id and a name; equality uses all three.
 */
package com.telsavik.airtable.event

data class ApplicationTableNameChangeEvent(val applicationId: String, val tableId: String, val name: String)
