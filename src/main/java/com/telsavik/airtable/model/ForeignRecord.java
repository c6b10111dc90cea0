/*
 * Linked record id and name; toString returns the name, possibly null.
 */
package com.telsavik.airtable.model;

public class ForeignRecord {

  @Override
  public String toString() {
    return foreignRowDisplayName;
  }

  public String foreignRowId;
  public String foreignRowDisplayName;
}
