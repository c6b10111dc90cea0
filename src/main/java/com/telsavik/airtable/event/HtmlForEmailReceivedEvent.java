/*
 * Holds an html string with row and column ID arrays, a view ID, a table ID and a table name; the
 * arrays are stored by reference, so later changes by the caller show through.
 */
package com.telsavik.airtable.event;

public class HtmlForEmailReceivedEvent {
	public String[] rowIds;
	public String[] columnIds;
	public String viewId;
	public String tableId;
	public String tableName;
	public String html;

	public HtmlForEmailReceivedEvent(String[] rowIds, String[] columnIds, String viewId, String tableId,
			String tableName, String html) {
		this.rowIds = rowIds;
		this.columnIds = columnIds;
		this.viewId = viewId;
		this.tableId = tableId;
		this.tableName = tableName;
		this.html = html;
	}
}
