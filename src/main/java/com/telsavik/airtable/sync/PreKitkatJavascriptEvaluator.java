/*
 * Keeps a single process-wide first-in, first-out queue of pending JavaScript operation strings.
 * addOperation appends to the end, popOperation removes the oldest entry, and hasOperation reports
 * whether any entries remain.
 */
package com.telsavik.airtable.sync;

import java.util.LinkedList;
import java.util.List;

// Required for pre-KitKat devices
public class PreKitkatJavascriptEvaluator {
  private static PreKitkatJavascriptEvaluator sInstance;

  private List<String> mPendingOperations = new LinkedList<>();

  public synchronized static PreKitkatJavascriptEvaluator getInstance() {
    if (sInstance == null) {
      sInstance = new PreKitkatJavascriptEvaluator();
    }

    return sInstance;
  }

  private PreKitkatJavascriptEvaluator() {}

  public boolean hasOperation() {
    return !mPendingOperations.isEmpty();
  }

  public void addOperation(String operation) {
    mPendingOperations.add(operation);
  }

  /**
   * Call only after hasOperation returns true, because remove(0) on an empty list throws
   * IndexOutOfBoundsException.
   */
  public String popOperation() {
    return mPendingOperations.remove(0);
  }
}
