/*
 * Wraps a MobileSession in a single public field set at construction.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.model.api.MobileSession;

public class SessionDataLoadedEvent {
	public MobileSession data;

	public SessionDataLoadedEvent(MobileSession data) {
		this.data = data;
	}
}
