package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

/**
 * Posted when a view switches between personal and shared, or moves to a different owner.
 */
public class TableViewPersonalViewOwnerIdChangedEvent extends TableEvent {

    String viewId;

    /**
     * If null, it is not a personal view.
     * If userId, that is the user who owns the view.
     */
    String personalViewOwnerId;

    public TableViewPersonalViewOwnerIdChangedEvent(String tableId, String viewId, String personalViewOwnerId) {
        super(tableId);
        this.viewId = viewId;
        this.personalViewOwnerId = personalViewOwnerId;
    }

}
