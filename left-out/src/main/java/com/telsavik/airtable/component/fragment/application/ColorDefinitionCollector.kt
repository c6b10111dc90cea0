/*
 * Turns each received Application into its color definition via the fragment and emits that to the
 * wrapped collector, one output per input.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that transforms Application to ApplicationColorDefinition
 * then emits downstream.
 */
internal class ColorDefinitionCollector<T>(
    private val collector: FlowCollector<ApplicationColorDefinition>,
    private val fragment: ApplicationFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not an Application throws ClassCastException here, ending the
        // collection.
        val application = value as Application
        collector.emit(fragment.getApplicationColorDefinition(application))
    }
}
