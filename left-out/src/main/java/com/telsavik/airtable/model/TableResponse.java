package com.telsavik.airtable.model;

/**
 * Abstracted version of server responses with a Table as the 'data' payload.
 */
public class TableResponse {
    /**
     * Only data is read as the table payload.
     */
    public String msg;
    public Table data;
}
