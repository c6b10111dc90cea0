/*
 * Implements both the reporter and the waiting side of web-client load status with one shared
 * completion signal per event. Waiters and the reporter meet in the same map entry, so either may
 * come first: a waiter that subscribes before the mark gets completed later, and one that
 * subscribes after completes at once.
 */
package com.telsavik.airtable.lib

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This repository is provided via DI as a singleton.
 * */
@Singleton
public class ApplicationStatusRepositoryImpl @Inject constructor() : ApplicationStatusRepository, ApplicationStatusReporter {

    /**
     * Holds at most one subject per event; both methods create it lazily, so whichever runs first
     * owns the entry.
     */
    private val completableMap: MutableMap<ApplicationEvent, CompletableSubject> = mutableMapOf()

    override fun waitForWebClientLoaded(): Completable = waitForEventOfType(ApplicationEvent.WEB_CLIENT_LOADED)

    override fun markWebClientLoaded() = markEventComplete(ApplicationEvent.WEB_CLIENT_LOADED)

    /**
     * Returns the same subject to every caller, so all current and future subscribers see a single
     * completion.
     */
    private fun waitForEventOfType(event: ApplicationEvent): Completable {
        return completableMap[event] ?: run {
            val completable = CompletableSubject.create()
            completableMap[event] = completable
            completable
        }
    }

    private fun markEventComplete(event: ApplicationEvent) {
        // If no one has waited yet, stores an already-completed subject so later waiters finish
        // immediately instead of hanging.
        completableMap[event]?.onComplete() ?: CompletableSubject.create().apply { onComplete() }.let { completable ->
            completableMap[event] = completable
        }
    }

    private enum class ApplicationEvent {
        WEB_CLIENT_LOADED,
    }
}
