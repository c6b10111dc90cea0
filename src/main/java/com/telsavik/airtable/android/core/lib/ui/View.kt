/*
 * Marker interface with no members that bounds the view type of Presenter.
 */
package com.telsavik.airtable.android.core.lib.ui

interface View
