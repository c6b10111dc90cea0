/*
 * Lists the outside services the calendar component may inject: everything from the two inherited
 * dependency interfaces, plus the row-unit repository, feature flags and the mobile session
 * manager exposed by the getters below.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.di

import com.telsavik.airtable.dagger.ApplicationDependencies
import com.telsavik.airtable.dagger.session.bridges.UserSessionObservableBridgeDependencies
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.usersession.MobileSessionManager

interface CalendarComponentEntryPoint :
    ApplicationDependencies,
    UserSessionObservableBridgeDependencies {

    fun rowUnitManager(): RowUnitRepository
    fun featureFlagDataProvider(): FeatureFlagDataProvider
    fun sessionManager(): MobileSessionManager
}
