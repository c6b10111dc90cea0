/*
 * Adds no accessors; it offers SessionDependencies' accessors under a separate type.
 */
package com.telsavik.airtable.dagger.session

interface SessionEntryPoint : SessionDependencies
