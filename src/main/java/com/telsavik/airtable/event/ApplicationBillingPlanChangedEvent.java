/*
 * Carries just an application ID, handed to the ApplicationEvent constructor, with no further
 * data.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class ApplicationBillingPlanChangedEvent extends ApplicationEvent{
    public ApplicationBillingPlanChangedEvent(String applicationId) {
        super(applicationId);
    }
}
