/*
 * Starts homescreen loading as a Job and reports first-load completion.
 */
package com.telsavik.airtable.lib.repositories.homescreen

import kotlinx.coroutines.Job

interface LoadHomescreenDelegate {
    val hasCompletedInitialLoad: Boolean
    fun loadHomescreenData(): Job
}
