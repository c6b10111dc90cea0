/*
 * Declares click and long-click callbacks for an application identified by a raw string id.
 */
package com.telsavik.airtable.activity.homescreen.home

interface HomescreenApplicationInteractionCallback {
    fun onApplicationClicked(applicationId: String)
    fun onApplicationLongClicked(applicationId: String)
}
