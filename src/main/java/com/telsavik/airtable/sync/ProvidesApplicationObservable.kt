/*
 * Exposes a stream of ApplicationEvent values for subscribers to observe.
 */
package com.telsavik.airtable.sync

import com.telsavik.airtable.model.lib.events.ApplicationEvent

import io.reactivex.Observable

interface ProvidesApplicationObservable {
    val applicationEventObservable: Observable<ApplicationEvent>
}
