/*
 * Cold flow: each collect starts a new collection of upstream, routing every element through
 * ColorDefinitionCollector, which converts it with the fragment before passing it to the caller's
 * collector.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps Application to ApplicationColorDefinition.
 * Equivalent to `.map { application -> fragment.getApplicationColorDefinition(application) }`
 */
internal class ColorDefinitionFlow(
    private val upstream: Flow<Application>,
    private val fragment: ApplicationFragment
) : Flow<ApplicationColorDefinition> {
    override suspend fun collect(collector: FlowCollector<ApplicationColorDefinition>) {
        // Suspends until upstream completes; upstream errors propagate to the caller.
        upstream.collect(
            ColorDefinitionCollector(collector, fragment)
        )
    }
}
