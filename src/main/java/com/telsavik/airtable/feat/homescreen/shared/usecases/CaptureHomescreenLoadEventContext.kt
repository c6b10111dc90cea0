/*
 * Builds a snapshot for homescreen load events. It holds the number of workspaces, bases and
 * interfaces the repositories currently hold, the default locale's language code and the current
 * connection type. Each call reads the repositories' current values at that moment, so the result
 * depends on when it runs. The refresh plugin calls it in its completion handler, so the counts
 * reflect the state after a reload.
 */
package com.telsavik.airtable.feat.homescreen.shared.usecases

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.metrics.backends.beacon.ConnectionType
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger
import com.telsavik.airtable.network.connectivity.ConnectivityInfoProvider

import dagger.Reusable

import java.util.Locale

import javax.inject.Inject

@Reusable
class CaptureHomescreenLoadEventContext @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val corePageBundleRepository: CorePageBundleRepository,
    private val workspaceRepository: WorkspaceRepository,
    private val connectivityInfoProvider: ConnectivityInfoProvider,
) {
    operator fun invoke(): HomescreenEventLogger.HomescreenLoadEventContext {
        // Each count is the size of the repository's current id-keyed collection, widened to Long
        // to match the context fields; an empty repository yields 0.
        val workspaceCount = workspaceRepository.workspaceById.value.size.toLong()
        val applicationCount = applicationRepository.applicationsById.value.size.toLong()
        val pageBundleCount = corePageBundleRepository.pageBundleMetadatasById.value.size.toLong()
        // Locale.getDefault().language gives only the language code, such as "en", without the
        // region.
        val languageCode = Locale.getDefault().language

        val connectionType = getConnectionType()

        return HomescreenEventLogger.HomescreenLoadEventContext(
            language = languageCode,
            connectionType = connectionType,
            numWorkspacesAccessible = workspaceCount,
            numBasesAccessible = applicationCount,
            numInterfacesAccessible = pageBundleCount,
        )
    }

    private fun getConnectionType(): ConnectionType {
        val networkDetails = connectivityInfoProvider.networkDetails
        // Order matters: wifi is checked before cellular and wins if both are set. Internet with
        // neither transport becomes UNKNOWN. Only when wifi, cellular and internet are all false
        // does the result become NONE.
        return when {
            networkDetails.isWifi -> ConnectionType.WIFI
            networkDetails.isCellular -> ConnectionType.CELLULAR
            networkDetails.internet -> ConnectionType.UNKNOWN
            else -> ConnectionType.NONE
        }
    }
}
