package com.telsavik.airtable.test

/**
 * Idling resource for waiting for the collaborator picker search to load with a new search request
 */
val searchCollaboratorIdlingResource = SimpleBooleanIdlingResource("SearchCollaboratorIdlingResource")

/**
 * Idling resource for waiting for the collaborator picker to load initially
 */
val loadCollaboratorIdlingResource = SimpleBooleanIdlingResource("LoadCollaboratorIdlingResource")
