/*
 * ViewPager that never intercepts or consumes touches, so swipes never change its page.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The pager under the calendar toolbar. Pages change only through the toolbar's calendar and
 * schedule buttons, so swipes are left to the pages themselves.
 */
class CalendarViewPager(context: Context) : ViewPager(context) {

    /**
     * Children get every touch event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * Unhandled, so touches fall back to the parent.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
