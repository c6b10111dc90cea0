/*
 * Adds no fields of its own; only passes applicationId to ApplicationEvent.
 */
package com.telsavik.airtable.event

import com.telsavik.airtable.event.base.ApplicationEvent

class ApplicationMultiUseInvitesChangeEvent(applicationId: String) : ApplicationEvent(applicationId)
