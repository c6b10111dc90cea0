/*
 * Keeps calendar views' date-column ranges current from a stream of change events.
 * subscribeToRealTime routes each event to handleDateColumnRangesUpdate, which writes the new
 * ranges into the view repository, and unsubscribeFromRealTime drops the subscription.
 */
package com.telsavik.airtable.sync

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CalendarViewSyncStateManagerImpl @Inject constructor(
	private val dateColumnRangesObservable: Observable<DateColumnRangeChangedEvent>,
	private val exceptionLogger: ExceptionLogger,
	private val viewRepository: ViewRepository,
) : CalendarViewSyncStateManager {

	private val disposable = CompositeDisposable()

	override fun handleDateColumnRangesUpdate(dateColumnRangeChangedEvent: DateColumnRangeChangedEvent) {
		viewRepository.updateViewDateColumnRanges(
			viewId = dateColumnRangeChangedEvent.viewId.assertModelIdType(ViewId::class.java).value,
			dateColumnRanges = dateColumnRangeChangedEvent.newColumnRanges
		)
	}

	override fun subscribeToRealTime() {
		// Each call adds another subscription, so subscribing twice without unsubscribing applies
		// each event twice. An error ends this subscription after handleError reports it.
		disposable += dateColumnRangesObservable.subscribe(
			{ handleDateColumnRangesUpdate(it) },
			{ handleError(it) }
		)
	}

	override fun unsubscribeFromRealTime() {
		// clear, unlike dispose, leaves the container reusable, so a later subscribeToRealTime
		// still works.
		disposable.clear()
	}

	override fun handleError(t: Throwable) {
		exceptionLogger.reportFatalException(t)
	}
}
