/*
 * Carries one table ID, stored in a public field by the constructor.
 */
package com.telsavik.airtable.event;

public class NewEmptyTableAddedSuccessEvent {

	public String tableId; // TODO use this

	public NewEmptyTableAddedSuccessEvent(String tableId){
		this.tableId = tableId;
	}

}
