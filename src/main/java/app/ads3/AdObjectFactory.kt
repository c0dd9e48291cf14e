/*
 * Acts as a zero-argument function that builds one ad-related object, chosen by the integer p,
 * from the bound AdObject and dependencies looked up in ServiceModule.registry. Nothing is cached,
 * so each call returns a new instance and repeats its registry lookups.
 */
package app.ads3

import ads.config.AdObject
import ads.internal.CampaignRepository
import ads.internal.SessionRepository
import app.campaign.CampaignStateUpdater
import offerwall.OfferwallManagerWrapper
import app.campaign.AdObjectAction
import app.campaign.AdObjectTask
import app.campaign.AdSessionTask
import app.campaign.CacheFileTask
import app.campaign.ScreenCaptureTask
import app.campaign.AndroidAttributionTask
import app.campaign.OmStartSession
import app.campaign.OmFinishSession
import app.campaign.OmImpressionOccurred
import app.events2.OperativeEventApi
import app.campaign.AndroidAttribution
import app.di.ServiceModule
import kotlin.reflect.KClass

/**
 * p is fixed at construction, so a given factory always takes the same branch; callers must cast
 * the Any? result themselves.
 */
class AdObjectFactory(private val adObject: AdObject, private val p:Int):()->Any? {
    override fun invoke(): Any? {
         // Only 0 through 21 have their own branch; any other value, negative or above 21, falls
         // to else. For example, p = 7 gives AdObjectTask with 0 and CacheFile, while p = 30 gives
         // AdObjectTask with 7 and OpenUrlWithFlags.
         return when(p){
             0->CampaignStateUpdater(resolve("",CampaignRepository::class),adObject)
             1->AdObjectTask(8, resolve("",Refresh::class),adObject)
             2->AdObjectTask(10, resolve("",SendAdViewerRequest::class),adObject)
             // Cases 0 and 3 pass the same two values in opposite order, which selects different
             // CampaignStateUpdater constructors.
             3->CampaignStateUpdater(adObject, resolve("",CampaignRepository::class))
             4->AdObjectAction(adObject, 2)
             5->AdObjectTask(11, resolve("",SendDiagnosticEvent::class),adObject)
             6->{
                 // CacheFile is looked up before SessionRepository, so lookup failures show up in
                 // that order.
                 val cacheFile = resolve("",CacheFile::class)
                 CacheFileTask(resolve("",SessionRepository::class), cacheFile, adObject)
             }
             7->AdObjectTask(0, resolve("",CacheFile::class),adObject)
             8->AdObjectAction(adObject, 1)
             9->AdObjectTask(5, resolve("",OmStartSession::class),adObject)
             10->AdObjectTask(3, resolve("",OmFinishSession::class),adObject)
             11->AdObjectTask(4, resolve("",OmImpressionOccurred::class),adObject)
             12->AndroidAttributionTask(resolve("", AndroidAttribution::class),adObject,1)
             13->AndroidAttributionTask(resolve("", AndroidAttribution::class),adObject,0)
             14->AdSessionTask(adObject, resolve("",SessionRepository::class))
             15->AdObjectTask(12, resolve("",OperativeEventApi::class),adObject)
             // This branch passes no integer and puts adObject first, so it uses a different
             // AdObjectTask constructor.
             16->AdObjectTask(adObject, resolve("",OfferwallManagerWrapper::class))
             17->AdObjectAction(adObject, 0)
             18->AdObjectTask(1, resolve("",SessionRepository::class),adObject)
             19->ScreenCaptureTask(resolve("",UploadRequest::class),adObject,1)
             20->ScreenCaptureTask(resolve("",UploadRequest::class),adObject,0)
             21->AdObjectTask(6, resolve("",HandleOpenUrl::class),adObject)
             else->AdObjectTask(7, resolve("",OpenUrlWithFlags::class),adObject)
         }
    }

    // Looks the dependency up in the shared service registry.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> resolve(qualifier: String, type: KClass<T>): T =
        ServiceModule.registry.get(qualifier, type) as T
}
