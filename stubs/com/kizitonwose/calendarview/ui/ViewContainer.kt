// Stand-in for com.kizitonwose.calendarview.ui.ViewContainer of CalendarView 1.x, which no registry serves.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
