/*
 * Shows a searchable list of time zones and returns the one the user taps to the activity that
 * launched it. In onCreate the presenter is attached before initUi, because initUi subscribes to
 * the presenter's time zone list. Each search text change asks the presenter to filter, and the
 * presenter emits a new list. That list is delivered on the main thread scheduler and submitted to
 * the adapter. Tapping a row sets RESULT_OK with the zone id and finishes the activity, and
 * onDestroy detaches the presenter.
 */
package com.telsavik.airtable.activity.metadata.datetime

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.metadata.datetime.view.TimeZoneListAdapter
import com.telsavik.airtable.activity.metadata.datetime.view.TimeZoneListItem
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@AndroidEntryPoint
class SelectTimeZoneActivity: Hilt_SelectTimeZoneActivity(), SelectTimeZoneView {

    @Inject
    lateinit var selectTimeZonePresenter: SelectTimeZonePresenter

    @Inject
    @MainThreadScheduler
    lateinit var mainThreadScheduler: Scheduler

    private lateinit var timeZoneRecyclerView: RecyclerView
    /**
     * Built when the activity is constructed, so its click callback is ready before the
     * RecyclerView exists; a row click ends the activity with a result.
     */
    private val timeZoneListAdapter = TimeZoneListAdapter(
        onClickListener = this::onTimeZoneListItemClicked
    )
    private lateinit var toolbar: Toolbar


    companion object {
        /** Key to put/get the user's selected time zone in the result Intent. */
        const val INTENT_SELECTED_TIME_ZONE_KEY = "selected_time_zone"

        /**
         * start passes this to startActivityForResult, so the launching activity gets the chosen
         * zone back under this request code.
         */
        const val SELECT_TIME_ZONE_REQUEST_CODE = 1000

        /**
         * The selected zone id comes back in the result Intent under
         * INTENT_SELECTED_TIME_ZONE_KEY, only when the result is RESULT_OK.
         */
        fun start(launchingActivity: Activity) {
            launchingActivity.startActivityForResult(
                Intent(launchingActivity, SelectTimeZoneActivity::class.java),
                SELECT_TIME_ZONE_REQUEST_CODE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_time_zone)
        // Must run before initUi, which subscribes to the presenter's list.
        selectTimeZonePresenter.onAttach(this)
        initUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        selectTimeZonePresenter.onDetach()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_select_time_zone, menu)
        val menuItem = menu.findItem(R.id.time_zone_search_menu_item)
        (menuItem?.actionView as? SearchView)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Nothing extra on submit, since results already update as the user types.
            override fun onQueryTextSubmit(query: String?) = true

            override fun onQueryTextChange(newText: String?): Boolean {
                selectTimeZonePresenter.filterAllTimeZoneInfoList(newText)
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts as back, so the activity finishes without setting a result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initUi() {
        initToolbar()

        timeZoneRecyclerView = findViewById<RecyclerView>(R.id.time_zone_list_recyclerview).apply {
            adapter = timeZoneListAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        // The presenter's relay starts with the complete list, so this fills the screen at once;
        // later emissions come from search filtering.
        subscribeOnUiThread(selectTimeZonePresenter.observeAllTimeZoneInfoList()) { list ->
            timeZoneListAdapter.submitList(list) {
                // Scrolls list to top when the text search is made to bring the matching results to view
                timeZoneRecyclerView.scrollToPosition(0)
            }
        }
    }

    private fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        setStatusBarColor(ContextCompat.getColor(this, R.color.column_config_status_bar))
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun onTimeZoneListItemClicked(timeZoneInfo: TimeZoneListItem.TimeZoneRowItem) {
        val resultIntent = Intent().apply {
            // Only the zone id is returned, not its short name.
            putExtra(INTENT_SELECTED_TIME_ZONE_KEY, timeZoneInfo.id)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Moves emissions onto the main thread scheduler so the adapter is only touched on the UI
     * thread.
     */
    private fun <T> subscribeOnUiThread(
        observable: Observable<T>,
        action: Consumer<T>
    ): Disposable {
        return observable
            .observeOn(mainThreadScheduler)
            .subscribe(action)
    }
}
