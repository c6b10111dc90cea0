/*
 * Maps the stream of an application, looked up by id, to a stream of its color parsed by
 * ApplicationColor.fromString.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.ApplicationColor
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class StreamApplicationColorUseCase @Inject constructor(
	private val applicationRepository: ApplicationRepository,
) {
	operator fun invoke(applicationId: ApplicationId): Flow<ApplicationColor> {
		// The mapping runs again on each emission from the repository; a null application or a
		// null color both pass null to fromString.
		return applicationRepository.streamApplicationById(applicationId).map { application ->
			ApplicationColor.fromString(application?.color)
		}
	}
}
