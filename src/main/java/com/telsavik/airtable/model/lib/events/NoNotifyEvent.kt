package com.telsavik.airtable.model.lib.events

/**
 * Just a marker event telling subscribers not to notify.
 */
object NoNotifyEvent : Event
