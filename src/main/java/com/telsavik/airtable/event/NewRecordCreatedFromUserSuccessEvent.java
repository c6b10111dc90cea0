/*
 * Passes the application ID to ApplicationEvent and adds table and row IDs as public fields.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class NewRecordCreatedFromUserSuccessEvent extends ApplicationEvent {

	public String tableId;
	public String rowId;

	public NewRecordCreatedFromUserSuccessEvent(String applicationId, String tableId, String rowId){
		super(applicationId);
		this.tableId = tableId;
		this.rowId = rowId;
	}

}
