/*
 * Announces a metadata change for one table in an application. It carries the table id plus an
 * optional new name and description, set through chaining setters.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

/**
 * Used when we know/notified that tableMetaData has changed
 */
public class ApplicationTableMetaDataChangedEvent extends ApplicationEvent {

    private String tableId;
    private String newName;
    private String newDescription;

    public ApplicationTableMetaDataChangedEvent(String applicationId, String tableId){
        super(applicationId);
        this.tableId = tableId;
    }

    public String getTableId() {
        return tableId;
    }

    public String getNewName() {
        return newName;
    }

    /**
     * Returns this, so the name and description can be set in one expression; any value left unset
     * stays null.
     */
    public ApplicationTableMetaDataChangedEvent setNewName(String newName) {
        this.newName = newName;
        return this;
    }

    public String getNewDescription() {
        return newDescription;
    }

    public ApplicationTableMetaDataChangedEvent setNewDescription(String newDescription) {
        this.newDescription = newDescription;
        return this;
    }
}
