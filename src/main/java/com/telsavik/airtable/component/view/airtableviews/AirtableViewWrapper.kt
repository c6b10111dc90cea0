/*
 * Hosts one child view at a time, chosen from the active view's type (grid, gallery, kanban or
 * calendar), because each add method clears existing children first. reset() installs the matching
 * child, then refreshes it through the BaseAirtableViewContainer interface, and the other public
 * methods forward single events to that child. A calendar dependency graph is built at
 * construction, and its sync state managers are connected to realtime immediately; detach()
 * disconnects them and detaches both calendar presenters. viewDataLoadedRelay holds the latest
 * loaded view type and feeds the calendar graph's readiness signal, while viewDisplayedRelay
 * re-emits the active view after a child swap.
 */
package com.telsavik.airtable.component.view.airtableviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.SearchListener
import com.telsavik.airtable.activity.SearchProvider
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.view.airtableviews.calendar.di.CalendarComponent
import com.telsavik.airtable.component.view.airtableviews.calendar.di.CalendarComponentEntryPoint
import com.telsavik.airtable.component.view.airtableviews.calendar.di.DaggerCalendarComponent
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarDateBottomSheetPresenter
import com.telsavik.airtable.component.view.airtableviews.calendar.views.CalendarView
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView
import com.telsavik.airtable.component.view.airtableviews.grid.GridView
import com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.ViewType
import com.telsavik.airtable.model.utils.doOnceAfterLayout
import com.telsavik.airtable.sync.connectToRealtime
import com.telsavik.airtable.sync.disconnectFromRealtime
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable
import javax.inject.Inject

/**
 * This single view takes in an application and leverages its underlying viewRepository to
 * determine which view type to display. Currently supports Grid, Kanban, Gallery and Calendar views.
 */
@AndroidEntryPoint
class AirtableViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_AirtableViewWrapper(context, attrs, defStyleAttr), SearchListener {

    /**
     * Filled by Hilt injection; reading any lateinit field before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var columnRepository: ColumnRepository

    @Inject
    lateinit var columnTypeProviderFactory: ColumnTypeProviderFactory

    @Inject
    lateinit var viewRepository: ViewRepository


    /**
     * Read once at construction and applied to all four sides of the gallery child.
     */
    private val mediumPadding = resources.getDimensionPixelSize(R.dimen.padding_medium)
    // Sometimes we get an activeView from the viewRepo before all of its data has loaded.
    // This means we can't rely on simply registering for changes to the activeView; we have to
    // defer onActiveViewDataLoaded until we know that the individual view types have finished
    // loading their data.
    // We can check whether the data has loaded for the view type by subscribing to the
    // this viewDataLoadedObservable, which we drive by calling accept after onActiveViewDataLoaded
    // has been called.
    private val viewDataLoadedRelay: BehaviorRelay<ViewType> = BehaviorRelay.create<ViewType>()


    /**
     * Notifies observers when a view is displayed. Only useful for exposing calendar component
     * observables.
     */
    private val viewDisplayedRelay: PublishRelay<AirtableView> = PublishRelay.create<AirtableView>()
    /**
     * Upcast so callers can subscribe but cannot push values into the relay.
     */
    val viewDisplayedObservable = viewDisplayedRelay as Observable<AirtableView>

    /**
     * Only CALENDAR emissions reach the calendar graph, so other view types never signal it as
     * ready; because the source is a BehaviorRelay, a late subscriber still receives the latest
     * type if it was CALENDAR.
     */
    private val calendarComponent: CalendarComponent = DaggerCalendarComponent.builder()
        .entryPoint(calendarEntryPoint)
        .context(context)
        .viewDataReadyObservable(
            viewDataLoadedRelay
                .filter { it == ViewType.CALENDAR }
        )
        .searchProviderSupplier {
            // Evaluated when the supplier is called; yields null if the context resolves to no
            // activity or the activity is not a SearchProvider.
            context.getActivity()?.let { it as? SearchProvider }
        }
        .build()

    /**
     * Initializers and init blocks run in declaration order, so calendarComponent is already built
     * here.
     */
    init {
        calendarComponent.syncStateManagers().connectToRealtime()
    }

    /**
     * A getter-only property has no backing field, so the initializer above can read it even
     * though it is declared later; each read asks EntryPointAccessors again.
     */
    private val calendarEntryPoint: CalendarComponentEntryPoint
        get() = EntryPointAccessors.fromApplication(
            context.applicationContext,
            CalendarComponentEntryPoint::class.java
        )

    /**
     * Shows the child view matching the active view's type and refreshes its data.
     *
     * @param resetScroll Whether the child view should reset its scroll position
     */
    fun reset(resetScroll: Boolean = true) {
        val activeView = viewRepository.getActiveView()

        // If we make it here with a null view just display nothing.
        if (activeView == null) {
            removeAllViews()
            return
        }

        // A branch rebuilds the child only when there is none or it is a different class. For
        // example, with a GridView shown and a gallery active, the first branch fails and the
        // second calls addGalleryView. When the type already matches, nothing is rebuilt and no
        // displayed event is queued; the child is only refreshed.
        if (activeView.isGridView() &&
            (childCount == 0 ||
                    getChildAt(0) !is GridView)
        ) {
            addGridView()
            enqueueOnViewDisplayedEvent()
        } else if (activeView.isGalleryView() &&
            (childCount == 0 ||
                    getChildAt(0) !is GalleryView)
        ) {

            addGalleryView()
            enqueueOnViewDisplayedEvent()
        } else if (activeView.isKanbanView() &&
            (childCount == 0 ||
                    getChildAt(0) !is KanbanView)
        ) {
            addKanbanView()
            enqueueOnViewDisplayedEvent()
        } else if (activeView.isCalendarView() &&
            (childCount == 0 ||
                    getChildAt(0) !is CalendarView)
        ) {
            addCalendarView()
            enqueueOnViewDisplayedEvent()
        }
        // Emitted after the child is installed, but before a calendar presenter's posted onAttach
        // runs.
        viewDataLoadedRelay.accept(ViewType.typeFromString(activeView.type))
        // Children that do not implement BaseAirtableViewContainer are skipped, so nothing is
        // refreshed.
        val baseView =
            if (getChildAt(0) is BaseAirtableViewContainer) getChildAt(0) as BaseAirtableViewContainer else null
        baseView?.refreshData(resetScroll)
    }

    /**
     * Each child swap goes through here, so the calendar presenter is detached whenever its view
     * may have been removed.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        calendarComponent.calendarPresenter().onDetach()
    }

    /**
     * Undoes the realtime connection made in init; the children stay in place.
     */
    fun detach() {
        calendarComponent.calendarPresenter().onDetach()
        calendarComponent.calendarDateBottomSheetPresenter().onDetach()
        calendarComponent.syncStateManagers().disconnectFromRealtime()
    }

    /**
     * Returns null when there is no child or the child does not implement the container interface.
     */
    fun childView(): BaseAirtableViewContainer? {
        val baseView =
            if (getChildAt(0) is BaseAirtableViewContainer) getChildAt(0) as BaseAirtableViewContainer else null;
        return baseView
    }

    fun getCalendarBottomSheetPresenter(): CalendarDateBottomSheetPresenter =
        calendarComponent.calendarDateBottomSheetPresenter()

    fun notifyPermissionsChanged() {
        val baseView =
            if (getChildAt(0) is BaseAirtableViewContainer) getChildAt(0) as BaseAirtableViewContainer else null
        baseView?.onPermissionChanged()
    }

    /**
     * Refreshes without resetting scroll, so the user's position survives a resume.
     */
    fun onResume() {
        val baseView =
            if (getChildAt(0) is BaseAirtableViewContainer) getChildAt(0) as BaseAirtableViewContainer else null
        baseView?.refreshData(resetScroll = false)
    }

    fun onApplicationColorChanged() {
        val baseView =
            if (getChildAt(0) is BaseAirtableViewContainer) getChildAt(0) as BaseAirtableViewContainer else null
        baseView?.onAppColorChanged()
    }

    fun onApplicationAppBlanketReplaced() {
        // Does nothing when there is no active application.
        val applicationId = applicationRepository.getActiveApplicationIdOrNull()
        applicationId?.let {
            // any() stops at the first match. For example, with three visible columns where the
            // second depends on the app blanket, the third is never checked and the child receives
            // onColumnsUpdated once.
            val anyColumnProvidesCellValue =
                columnRepository
                    .getActiveTableVisibleColumnOrder(applicationId)
                    .filterNotNull()
                    .any { column ->
                        columnTypeProviderFactory
                            .provideColumnType(column.type)
                            .doesCellValueDependOnAppBlanket(column.typeOptions)
                    }
            if (anyColumnProvidesCellValue) {
                val baseView =
                    if (getChildAt(0) is BaseAirtableViewContainer) getChildAt(0) as BaseAirtableViewContainer else null
                baseView?.onColumnsUpdated()
            }
        }
    }

    fun onColumnsUpdated() {
        val baseView =
            if (getChildAt(0) is BaseAirtableViewContainer) getChildAt(0) as BaseAirtableViewContainer else null
        baseView?.onColumnsUpdated()
    }

    /**
     * This is where we get notified that our current airtableView (eg: grid, kanbn, calendar)
     * has its data loaded off disk, updated, and ready.
     */
    fun onActiveViewDataLoaded(activeView: AirtableView) {
        // Records the loaded type first, so calendar readiness is signalled before the refresh.
        // The current child is reused, even if it no longer matches the type.
        viewDataLoadedRelay.accept(ViewType.typeFromString(activeView.type))

        val baseView =
            if (getChildAt(0) is BaseAirtableViewContainer) getChildAt(0) as BaseAirtableViewContainer else null

        baseView?.refreshData()
    }

    override fun sendSearchQuery(searchQuery: String) {
        // Dropped silently when no container child is present.
        childView()?.sendSearchQuery(searchQuery)
    }

    private fun enqueueOnViewDisplayedEvent() {
        // The active view is read again when the deferred block runs, so nothing is emitted if it
        // has become null by then.
        doOnceAfterLayout {
            viewRepository.getActiveView()?.let {
                viewDisplayedRelay.accept(it)
            }
        }
    }

    private fun addGridView() {
        removeAllViews()
        addView(
            GridView(context).also {
                // Fills this container in both dimensions.
                it.layoutParams = LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        )
    }

    private fun addGalleryView() {
        removeAllViews()
        addView(
            GalleryView(context).also {
                it.layoutParams = LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                it.setPadding(mediumPadding, mediumPadding, mediumPadding, mediumPadding)
                // Lets gallery content draw into the padding area instead of being clipped at its
                // edge.
                it.clipToPadding = false
            }
        )
    }

    private fun addKanbanView() {
        removeAllViews()
        // No layout params are set, so addView supplies this container's defaults.
        addView(
            KanbanView(context)
        )
    }

    private fun addCalendarView() {
        removeAllViews()
        // The view and presenter come from the calendar graph rather than being constructed here.
        val view = calendarComponent.calendarView()
        val presenter = calendarComponent.calendarPresenter()
        addView(view)
        // Posting defers onAttach to a later main-thread turn, after addView and after reset's
        // relay emission and refreshData have run.
        post {
            presenter.onAttach(view)
        }
    }

}
