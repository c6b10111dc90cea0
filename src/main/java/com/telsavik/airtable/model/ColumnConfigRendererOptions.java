/*
 * Option holder: an application id and a primary-column flag.
 */
package com.telsavik.airtable.model;

public class ColumnConfigRendererOptions {
  public String applicationId;
  public boolean isPrimaryColumn;
}
