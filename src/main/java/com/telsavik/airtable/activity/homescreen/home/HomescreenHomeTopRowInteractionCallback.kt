/*
 * Declares the callbacks for the profile and create-application controls in the top row.
 */
package com.telsavik.airtable.activity.homescreen.home

interface HomescreenHomeTopRowInteractionCallback {
    fun onProfileClicked()
    fun onCreateApplicationClicked()
}
