/*
 * Declares an empty class, so only its type carries meaning.
 */
package com.telsavik.airtable.event;

public class HomescreenDataChangedEvent {}
