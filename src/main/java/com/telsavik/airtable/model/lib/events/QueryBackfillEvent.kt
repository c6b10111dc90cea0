/*
 * Carries no ids and implements no id interface, so every Event id filter accepts it.
 */
package com.telsavik.airtable.model.lib.events

object QueryBackfillEvent : Event
