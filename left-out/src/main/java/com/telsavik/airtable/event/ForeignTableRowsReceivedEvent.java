/*
 * Carries a received foreign-table rows response to subscribers in a mutable public field.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.model.ForeignTableRowsResponse;

public class ForeignTableRowsReceivedEvent {
    public ForeignTableRowsResponse response;

    public ForeignTableRowsReceivedEvent(ForeignTableRowsResponse response) {
        this.response = response;
    }
}
