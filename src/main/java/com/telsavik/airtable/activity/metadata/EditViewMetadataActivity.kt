/*
 * Holds the key constants for the create-view flag extra and a fragment-type extra.
 */
package com.telsavik.airtable.activity.metadata

private const val BUNDLE_IS_FROM_CREATE_NEW_VIEW = "is_from_create_new_view"

const val EXTRA_FRAGMENT_TYPE = "extra_fragment_type"
