/*
 * A data class that bundles the dependencies needed to build a ViewConfigOptions panel. It
 * includes the activity, event and action streams, a scheduler, loggers, a fragment manager and a
 * table-loaded check. Callers keep the bundle and convert it with toViewConfigOptions, adding only
 * the container view and the change callback.
 */
package com.telsavik.airtable.component.view.applicationia.navigation

import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.activity.base.ApplicationFragmentActivity
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.component.fragment.application.ViewConfigOptions
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.model.lib.events.TableViewEvent
import io.reactivex.Observable
import io.reactivex.Scheduler

data class ViewConfigOptionsDataSource(
	val activityContext: ApplicationFragmentActivity,
	val tableEventsObservable: Observable<TableViewEvent>,
	val mainThreadScheduler: Scheduler,
	val exceptionLogger: ExceptionLogger,
	val fragmentManager: FragmentManager,
	val viewEventLogger: AirtableViewEventLogger,
	val isTableDataLoaded: () -> Boolean,
	val optionsActionsObservable: Observable<ViewConfigOptions.Action>,
) {
	/**
	 * Each call creates a new ViewConfigOptions that shares this bundle's observables and loggers.
	 * parentView is where the panel is placed, and onConfigsUpdated receives whether any config is
	 * active.
	 */
	fun toViewConfigOptions(parentView: LinearLayout, onConfigsUpdated: (hasActiveConfig: Boolean) -> Unit): ViewConfigOptions {
		return ViewConfigOptions(
			activityContext = activityContext,
			tableEventsObservable = tableEventsObservable,
			mainThreadScheduler = mainThreadScheduler,
			exceptionLogger = exceptionLogger,
			parentView = parentView,
			fragmentManager = fragmentManager,
			viewEventLogger = viewEventLogger,
			isTableDataLoaded = isTableDataLoaded,
			optionsActionsObservable = optionsActionsObservable,
			onConfigsUpdated = onConfigsUpdated
		)
	}
}
