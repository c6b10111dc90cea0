/*
 * Event signalling that one user's permissions on an application changed, carrying that user's id.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class ApplicationUserPermissionsChangedEvent extends ApplicationEvent {

    public String userId;

    public ApplicationUserPermissionsChangedEvent(String applicationId, String userId) {
        super(applicationId);
        this.userId = userId;
    }
}
