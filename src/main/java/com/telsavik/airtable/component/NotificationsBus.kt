/*
 * Turns incoming notification payloads and email-verification signals into events on one shared
 * Otto-backed bus, which listeners join through register and leave through unregister. The single
 * instance is created on first access of instance, and because the constructor is private, every
 * caller shares that bus.
 */
package com.telsavik.airtable.component

import com.telsavik.airtable.airtablebus.bus.AirtableBus
import com.telsavik.airtable.airtablebus.bus.postEventToBus
import com.telsavik.airtable.airtablebus.event.EmailVerifiedEvent
import com.telsavik.airtable.airtablebus.event.NotificationsPayloadReceivedEvent
import com.telsavik.airtable.lib.kotlinxjson.jsonInstance
import com.telsavik.airtable.model.lib.api.NotificationsPayload
import com.squareup.otto.ThreadEnforcer

class NotificationsBus private constructor() {
    /**
     * ThreadEnforcer.MAIN makes Otto require that register, unregister and posting all happen on
     * the main thread.
     */
    private val bus: AirtableBus = AirtableBus(ThreadEnforcer.MAIN)

    /**
     * @see AirtableBus.register
     */
    fun register(obj: Any?) {
        bus.register(obj)
    }

    fun unregister(obj: Any?) {
        bus.unregister(obj)
    }

    /**
     * Decodes the payload and posts a [NotificationsPayloadReceivedEvent]
     * onto the [bus].
     *
     * @param payloadString The JSON string of the notifications payload.
     */
    fun onNotificationPayloadReceived(payloadString: String?) {
        // A null payload posts nothing, and a malformed JSON string makes the decode throw before
        // any event is posted.
        if (payloadString != null) {
            val payload = jsonInstance.decodeFromString<NotificationsPayload>(payloadString)
            bus.postEventToBus(NotificationsPayloadReceivedEvent(payload))
        }
    }

    fun onEmailVerified() {
        bus.postEventToBus(EmailVerifiedEvent())
    }

    companion object {
        private var sInstance: NotificationsBus? = null

        /**
         * Synchronizing the getter keeps two threads from each creating an instance on first
         * access.
         */
        @get:Synchronized
        val instance: NotificationsBus
            get() {
                if (sInstance == null) {
                    sInstance = NotificationsBus()
                }
                return sInstance!!
            }
    }
}
