package com.telsavik.airtable.activity.metadata.datetime

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.metadata.datetime.view.TimeZoneListItem
import com.telsavik.airtable.activity.metadata.datetime.view.TimeZoneListItem.TimeZoneRowItem
import com.telsavik.airtable.activity.metadata.datetime.view.TimeZoneListItem.TimeZoneSectionHeader
import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.utils.DateUtils
import com.telsavik.airtable.model.lib.utils.isDateTypeColumn
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.TimeZone
import javax.inject.Inject
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone

/**
 * Short names are computed once from the clock reading taken at construction, so a DST change
 * while the screen is open does not refresh them.
 */
class SelectTimeZonePresenter @Inject constructor(
    dateUtils: DateUtils,
    private val tableRepository: TableRepository,
    private val columnRepository: ColumnRepository,
    private val applicationRepository: ApplicationRepository
) : Presenter<SelectTimeZoneView> {

    override var view: SelectTimeZoneView? = null

    // All the available time zones, with their short names taken at the current time.
    private val currentTimeMillis = DateTimeUtils.currentTimeMillis()
    /**
     * Order follows dateUtils.timeZoneIdList; every filter result keeps that order.
     */
    private val allTimeZoneInfoList = dateUtils.getTimeZoneIdList().map { timeZoneId ->
        TimeZoneRowItem(
            id = timeZoneId,
            shortName = DateTimeZone.forID(timeZoneId).getShortName(currentTimeMillis),
        )
    }

    // Time zone items that are suggested to be shown on top of the all the available time zones.
    private val suggestedTimeZoneInfoList by lazy {
        // Lazy, but read at once by the relay's initial value, so repositories are queried during
        // construction.
        createSuggestedTimeZoneInfoList()
    }
    /**
     * Declared after allTimeZoneInfoList and suggestedTimeZoneInfoList; moving it above them would
     * build the list from uninitialised properties.
     */
    private val allTimeZoneInfoRelay =
        BehaviorRelay.createDefault<List<TimeZoneListItem>>(getCompleteTimeZoneList())

    /**
     * distinctUntilChanged skips re-emitting an equal list, such as the same filter result after
     * extra typing.
     */
    fun observeAllTimeZoneInfoList(): Observable<List<TimeZoneListItem>> = allTimeZoneInfoRelay.distinctUntilChanged().hide()

    /**
     * Filters the list of available time zones by the provided query, matching either the id or
     * the short-name.
     */
    fun filterAllTimeZoneInfoList(query: String?) {
        val list = if (query.isNullOrBlank()) {
            getCompleteTimeZoneList()
        } else {
            // Filtered results drop the headers and suggestions, so a zone appears at most once
            // per search.
            allTimeZoneInfoList.filter { item ->
                item.id.contains(query, true) || item.shortName.contains(query, true)
            }
        }
        allTimeZoneInfoRelay.accept(list)
    }

    private fun getCompleteTimeZoneList(): List<TimeZoneListItem> = buildList {
        add(TimeZoneSectionHeader(R.string.select_time_zone_suggested_time_zones_list_title))
        addAll(suggestedTimeZoneInfoList)
        add(TimeZoneSectionHeader(R.string.select_time_zone_all_time_zones_list_title))
        addAll(allTimeZoneInfoList)
    }

    /**
     * Suggestions are, in this order,
     *  1. UTC.
     *  2. Active Android time zone.
     *  3. All the time zones of existing fields in the current table.
     */
    private fun createSuggestedTimeZoneInfoList(): List<TimeZoneRowItem> {
        val activeTimeZoneItem = getCurrentLocaleTimeZoneRowItem()

        val activeApplicationId = applicationRepository.getActiveApplicationId()
        val activeTable = tableRepository.getActiveTable(activeApplicationId)
        val columnIdSetOnCurrentTable = activeTable?.columnIds ?: emptyList()
        val columnsOnCurrentTable = columnRepository.getNonNullColumns(
            applicationId = activeApplicationId,
            columnIds = columnIdSetOnCurrentTable
        )
        // Sorted by id so suggestions from the table come in a stable order whatever the column
        // order.
        val timeZonesOnCurrentTable =
                getTimeZoneIdsFromDateColumns(columnsOnCurrentTable)
            .sorted()
            .map { timeZoneId ->
                TimeZoneRowItem(
                    id = timeZoneId,
                    shortName = DateTimeZone.forID(timeZoneId).getShortName(currentTimeMillis),
                )
            }

        return buildList {
            // Always show UTC
            add(
                TimeZoneRowItem(
                    id = DateTimeZone.UTC.id,
                    shortName = DateTimeZone.UTC.getShortName(currentTimeMillis),
                )
            )
            if (activeTimeZoneItem != null) {
                add(activeTimeZoneItem)
            }
            addAll(timeZonesOnCurrentTable)
        }.distinct()
    }

    /**
     * Returns [TimeZoneListItem] for the current Android time zone. If the matching time zone isn't
     * in the list of all the available time zones, return null.
     */
    private fun getCurrentLocaleTimeZoneRowItem(): TimeZoneRowItem? {
        val activeTimeZone = DateTimeZone.forTimeZone(TimeZone.getDefault())
        // The device zone is suggested only if it appears in the full list, so a picked suggestion
        // always also exists below.
        val activeTimeZoneItem = allTimeZoneInfoList.find { it.id == activeTimeZone.id }
        return when (activeTimeZoneItem) {
            null -> null
            else -> TimeZoneRowItem(
                id = activeTimeZone.id,
                shortName = activeTimeZone.getShortName(currentTimeMillis),
            )
        }
    }

    private fun getTimeZoneIdsFromDateColumns(dateColumnsOnCurrentTable: List<Column>): Set<String> {
        return dateColumnsOnCurrentTable.mapNotNull { column ->
            val timeZone = when {
                // Only date-type columns with a non-blank zone count; the set removes duplicates
                // across columns.
                column.isDateTypeColumn() && !column.typeOptions?.timeZone.isNullOrBlank() -> {
                    when (column.typeOptions?.timeZone) {
                        // Skip client and utc time zones as we always suggest utc time-zone and
                        // prefer not suggesting client time zones.
                        "client", "UTC" -> null
                        else -> column.typeOptions?.timeZone
                    }
                }
                else -> null
            }
            timeZone
        }.toSet()
    }
}
