/*
 * Merges the application, session and active-session-bridge dependency getters into one interface
 * and adds two more. Any component or graph implementing it can then hand a logged-in feature all
 * of these objects from one place.
 */
package com.telsavik.airtable.dagger.feature

import com.telsavik.airtable.dagger.ApplicationDependencies
import com.telsavik.airtable.dagger.session.SessionDependencies
import com.telsavik.airtable.dagger.session.bridges.ActiveSessionBridgeDependencies
import com.telsavik.airtable.model.lib.delegates.ForeignKeyJsonConversionDelegate
import com.telsavik.airtable.model.lib.utils.TextComparators

interface LoggedInFeatureProviderDependencies :
	ApplicationDependencies, ActiveSessionBridgeDependencies, SessionDependencies {
	fun foreignKeyJsonConversionDelegate(): ForeignKeyJsonConversionDelegate
	fun textComparators(): TextComparators
}
