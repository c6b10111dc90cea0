/*
 * Declares an empty class that extends nothing, so its type alone carries meaning.
 */
package com.telsavik.airtable.event;

public class TableLockChangedEvent {

}
