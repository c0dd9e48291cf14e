/*
 * Builds services that need nothing from the container, choosing the branch by the typeIndex fixed
 * at construction. Index 0 assembles a NativeConfiguration from nested builders set to their
 * defaults. Indices 1 through 24 call no-argument constructors, and the remaining indices build
 * PrivacyRules.
 */
package app.di

import device.AudioInfoProvider
import device.MemoryInfoProvider
import device.NetworkInfoProvider
import device.StorageInfoProvider
import domain.AdCacheHolder
import domain.DiagnosticEventStore
import domain.GatewayStateHolder
import domain.HttpClientProvider
import domain.OperativeEventStore
import domain.ShowQueue
import domain.WebViewStateHolder
import events.EventDispatcher
import events.EventObserver
import events.EventQueue
import ads4.ApplicationContextProvider
import app.lifecycle2.ActivityTracker
import lifecycle.ConfigurationTracker
import lifecycle.FocusTracker
import lifecycle.ForegroundTracker
import modules.ModuleFactories
import network.ConnectionMonitor
import privacy.PrivacyRules
import protocol.AdOperationsConfiguration
import protocol.DiagnosticEventsConfiguration
import protocol.FeatureFlags
import protocol.NativeConfiguration
import repository.AppLifecycleMonitor
import repository.AppMetadataRepository
import repository.CacheRepository
import tracking.AdTracker

/**
 * Acts as a zero-argument function, so a container can call it to build the service selected by
 * typeIndex.
 */
class SimpleObjectFactory(
    @JvmField val typeIndex: Int,
) : () -> Any? {

    @Suppress("UNUSED_PARAMETER")
    constructor(factories: ModuleFactories, typeIndex: Int) : this(typeIndex)

    override fun invoke(): Any? =
        when (typeIndex) {
            0 -> {
                // Each nested configuration is built and set on the outer builder before the outer
                // build() runs, so the result carries the finished sub-messages.
                val builder = NativeConfiguration.newBuilder()
                val adOperationsBuilder = AdOperationsConfiguration.newBuilder()
                adOperationsBuilder.setDefaultLoadTimeout()
                adOperationsBuilder.setDefaultShowTimeout()
                adOperationsBuilder.setDefaultTokenTimeout()
                builder.setAdOperations(adOperationsBuilder.build() as AdOperationsConfiguration)
                // The four request policies each get a separate
                // ModuleFactories.defaultRequestPolicy() call, rather than one value shared by all
                // four.
                builder.setAdPolicy(ModuleFactories.defaultRequestPolicy())
                builder.setInitPolicy(ModuleFactories.defaultRequestPolicy())
                builder.setOtherPolicy(ModuleFactories.defaultRequestPolicy())
                builder.setOperativeEventPolicy(ModuleFactories.defaultRequestPolicy())
                val diagnosticEventsBuilder = DiagnosticEventsConfiguration.newBuilder()
                diagnosticEventsBuilder.setDefaultEnabled()
                diagnosticEventsBuilder.setDefaultMaxBatchSize()
                diagnosticEventsBuilder.setDefaultMaxBatchInterval()
                diagnosticEventsBuilder.setDefaultTtmEnabled()
                builder.setDiagnosticEvents(diagnosticEventsBuilder.build() as DiagnosticEventsConfiguration)
                val featureFlagsBuilder = FeatureFlags.newBuilder()
                featureFlagsBuilder.setDefaultOpenMeasurement()
                builder.setFeatureFlags(featureFlagsBuilder.build() as FeatureFlags)
                // The schema version is the only value in this configuration that is set
                // explicitly instead of through a setDefault call.
                builder.setSchemaVersion(4)
                builder.build() as NativeConfiguration
            }
            1 -> ConnectionMonitor()
            2 -> HttpClientProvider()
            3 -> AppMetadataRepository()
            4 -> CacheRepository()
            5 -> AdTracker()
            6 -> AppLifecycleMonitor()
            7 -> OperativeEventStore()
            8 -> GatewayStateHolder()
            9 -> ApplicationContextProvider()
            10 -> EventQueue()
            11 -> EventDispatcher()
            12 -> EventObserver()
            13 -> AudioInfoProvider()
            14 -> DiagnosticEventStore()
            15 -> WebViewStateHolder()
            16 -> ShowQueue()
            17 -> MemoryInfoProvider()
            18 -> NetworkInfoProvider()
            19 -> StorageInfoProvider()
            20 -> AdCacheHolder()
            21 -> ActivityTracker()
            22 -> ForegroundTracker()
            23 -> ConfigurationTracker()
            24 -> FocusTracker()
            // Index 25 builds PrivacyRules(0). Every other index not matched above, including
            // negatives and anything above 25, builds PrivacyRules(1).
            25 -> PrivacyRules(0)
            else -> PrivacyRules(1)
        }
}
