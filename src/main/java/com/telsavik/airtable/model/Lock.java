package com.telsavik.airtable.model;

/**
 * Lock state for an item, read from the server.
 */
public class Lock {

  /** Whether or not the item associated with the lock is locked. */
  private boolean isLocked;

  /** The description of the lock */
  private String description;


  /**
   * @return Whether or not the item associated with the lock is locked.
   */
  public boolean isLocked() {
    return isLocked;
  }

  /**
   * @return The description of the lock
   */
  public String getDescription() {
    return description;
  }


}
