/*
 * Holds one application ID in a public field set by the constructor.
 */
package com.telsavik.airtable.event;

public class NewApplicationFromTemplateSuccessEvent {
    public String applicationId; // TODO use this

    public NewApplicationFromTemplateSuccessEvent(String applicationId){
        this.applicationId = applicationId;
    }
}
