package com.telsavik.airtable.component.fragment.application

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that filters out empty lists before passing downstream.
 */
internal class NonEmptyViewIdsCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast to List throws ClassCastException if T is not a list. An empty list is dropped,
        // not emitted.
        if ((value as List<*>).isNotEmpty()) {
            // Emits the same value unchanged, so downstream receives the original list instance.
            collector.emit(value)
        }
    }
}
