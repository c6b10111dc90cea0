/*
 * Screen contract that SelectTimeZonePresenter attaches to; it adds no members to View.
 */
package com.telsavik.airtable.activity.metadata.datetime

import com.telsavik.airtable.android.core.lib.ui.View

interface SelectTimeZoneView : View
