/*
 * Plain holder for one response of foreign-table rows: search text, offset, column order and
 * metadata, rows and a more-results flag.
 */
package com.telsavik.airtable.model;

import java.util.List;
import java.util.Map;

public class ForeignTableRowsResponse {
  public String requestId;
  public String searchString;
  public int offset;
  public List<AirtableView.ViewColumn> columnOrder;
  public Map<String, Column> columnsById;
  public List<Row> rowResults;
  public boolean hasMoreResults;
  public boolean isPrimaryColumnComputed;
}
