/*
 * Bus event that wraps a MobileSession in a public field the constructor sets.
 */
package com.telsavik.airtable.airtablebus.event;

import com.telsavik.airtable.model.lib.api.MobileSession;

public class SessionDataLoadedEvent {

    public MobileSession data;

    public SessionDataLoadedEvent(MobileSession data) {
        this.data = data;
    }
}
