/*
 * Event for an application unshared from a user, naming that user's id alongside the application
 * id.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class ApplicationUnsharedFromUserEvent extends ApplicationEvent {

    public String userId;

    public ApplicationUnsharedFromUserEvent(String applicationId, String userId) {
        super(applicationId);
        this.userId = userId;
    }
}
