package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.Application
import com.telsavik.airtable.model.api.ApplicationMutator

/** Anything externally injectable from the base application */
interface BaseApplicationDependency {
    /**
     * Returns the instance bound through the component builder.
     */
    fun application(): Application
    /**
     * Within one component this is the same scoped mutator every time.
     */
    fun mutator(): ApplicationMutator
}
