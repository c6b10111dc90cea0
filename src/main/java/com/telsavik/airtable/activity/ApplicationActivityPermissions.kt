package com.telsavik.airtable.activity

/**
 * Does no work of its own beyond calling renderPermissions.
 */
fun ApplicationActivity.fetchLatestPermissionsTask() {
        renderPermissions()
    }
