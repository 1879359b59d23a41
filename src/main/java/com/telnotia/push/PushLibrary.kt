/*
 * Wires the push half into one object graph from the app's inputs and exposes five entry points
 * from it. init first builds the shared pieces: application, shared preferences, properties,
 * identifiers, auth token and Jackson. It then builds the network component on top of them,
 * followed by the Firebase manager, subreg, events, URL enricher, WorkManager and Firebase service
 * components, each given the earlier components it depends on. The Firebase service and
 * WorkManager components go into their holders, and only then is entryPoints filled in. Until that
 * happens, every getter throws.
 */
package com.telnotia.push

import android.app.Application
import android.content.Context
import com.telnotia.component.DaggerIdentifiersComponent
import com.telnotia.component.MessageProcessorsComponentDependency
import com.telnotia.component.application.DaggerApplicationComponent
import com.telnotia.component.auth.DaggerPushAuthComponent
import com.telnotia.component.coroutines.DaggerCoroutinesComponent
import com.telnotia.component.enricher.DaggerPushUrlEnricherComponent
import com.telnotia.component.enricher.IPushUrlEnricher
import com.telnotia.component.events.DaggerEventsComponent
import com.telnotia.component.events.manager.IEventsManager
import com.telnotia.component.firebase.manager.DaggerFirebaseManagerComponent
import com.telnotia.component.firebase.manager.IFirebaseManager
import com.telnotia.component.firebase.service.DaggerFirebaseServiceComponent
import com.telnotia.component.firebase.service.FirebaseServiceComponentHolder
import com.telnotia.component.jackson.DaggerJacksonComponent
import com.telnotia.component.library.SingleSourceLibraryIsNotInitializedException
import com.telnotia.component.properties.DaggerPropertiesComponent
import com.telnotia.component.push.network.DaggerNetworkComponent
import com.telnotia.component.push.subreg.DaggerSubregComponent
import com.telnotia.component.push.subreg.ISubregManager
import com.telnotia.component.sharedpreferences.DaggerSharedPreferencesComponent
import com.telnotia.component.work.DaggerWorkManagerComponent
import com.telnotia.component.work.WorkManagerComponentHolder
import com.telnotia.component.work.scheduler.IWorkManagerScheduler
import com.telnotia.push.base.PropertyProvider

/**
 * Process-wide start of the push half. init builds every push component once, initialises the
 * holders that FirebaseService and ThrottledWorker read, and later calls keep that same graph.
 */
object PushLibrary {

    /**
     * Passed to the identifiers component as the library version code, as a string rather than a
     * number.
     */
    const val PUSH_LIBRARY_VERSION_CODE = "1"

    /**
     * Bundles the five entry points so that the single null check in points() guards all of them.
     */
    private class EntryPoints(
        val subregManager: ISubregManager,
        val firebaseManager: IFirebaseManager,
        val eventsManager: IEventsManager,
        val urlEnricher: IPushUrlEnricher,
        val scheduler: IWorkManagerScheduler,
    )

    /**
     * Null until init finishes; the getters below throw while it is null.
     */
    @JvmStatic
    private var entryPoints: EntryPoints? = null

    /**
     * The app hands in its auth token, the push API's base URL (ending with "/"), its push
     * settings, its message processors and its custom URL macros.
     */
    fun init(
        app: Application,
        authToken: String,
        apiBaseUrl: String,
        pushSettings: PushSettingsComponentDependency,
        messageProcessors: MessageProcessorsComponentDependency,
        customMacros: Map<String, PropertyProvider<String>>,
    ) {
        // A second call returns here whatever its arguments, so the first call's app, token, URL,
        // settings, processors and macros stay in use.
        if (entryPoints != null) {
            return
        }

        // One private preferences file named com.telnotia.push backs the preferences component
        // that properties, identifiers, the Firebase manager and WorkManager all receive.
        val sp = app.getSharedPreferences("com.telnotia.push", Context.MODE_PRIVATE)

        val appComponent = DaggerApplicationComponent.builder().setApplication(app).build()
        val spComponent = DaggerSharedPreferencesComponent.builder().setSharedPreferences(sp).build()
        val propertiesComponent = DaggerPropertiesComponent.builder()
            .applicationComponentDependency(appComponent)
            .sharedPreferencesComponent(spComponent)
            .build()
        val identifiersComponent = DaggerIdentifiersComponent.builder()
            .setPushLibraryVersionCode(PUSH_LIBRARY_VERSION_CODE)
            .setApplicationComponentDependency(appComponent)
            .setSharedPreferencesComponent(spComponent)
            .build()
        // The token is bound once, and the network and subreg components both read this same
        // component.
        val authComponent = DaggerPushAuthComponent.builder().setToken(authToken).build()
        val jacksonComponent = DaggerJacksonComponent.create()

        // DaggerNetworkComponent builds its Retrofit lazily, so an invalid apiBaseUrl does not
        // fail here; it fails when a component first asks for the Retrofit.
        val networkComponent = DaggerNetworkComponent.builder()
            .setBaseUrl(apiBaseUrl)
            .setPushAuthComponent(authComponent)
            .setIdentifiersComponentDependency(identifiersComponent)
            .setJacksonComponentDependency(jacksonComponent)
            .setCoroutinesComponentDependency(DaggerCoroutinesComponent.create())
            .build()

        // Built once and passed to both the subreg and the Firebase service components, so both
        // depend on the same instance.
        val firebaseManagerComponent = DaggerFirebaseManagerComponent.builder()
            .sharedPreferencesComponent(spComponent)
            .build()

        val subregComponent = DaggerSubregComponent.builder()
            .identifiersComponentDependency(identifiersComponent)
            .firebaseManagerComponentDependency(firebaseManagerComponent)
            .networkComponent(networkComponent)
            .pushAuthComponent(authComponent)
            .build()

        // Receives the same networkComponent as subreg, so both reach the one Retrofit held by its
        // scoped provider.
        val eventsComponent = DaggerEventsComponent.builder()
            .jacksonComponentDependency(jacksonComponent)
            .networkComponent(networkComponent)
            .propertiesComponent(propertiesComponent)
            .build()

        // Takes only the app's custom macros and depends on no other component.
        val urlEnricherComponent = DaggerPushUrlEnricherComponent.builder()
            .setCustomMacros(customMacros)
            .build()

        val workManagerComponent = DaggerWorkManagerComponent.builder()
            .applicationComponentDependency(appComponent)
            .sharedPreferencesComponent(spComponent)
            .build()

        // Receives the app's mute setting and processors, which FirebaseService reaches through
        // the holder set just below.
        val serviceComponent = DaggerFirebaseServiceComponent.builder()
            .pushSettingsComponentDependency(pushSettings)
            .messageProcessorsComponentDependency(messageProcessors)
            .firebaseManagerComponentDependency(firebaseManagerComponent)
            .build()

        // Both holders are set before entryPoints, so they are ready by the time any getter
        // succeeds.
        FirebaseServiceComponentHolder.init(serviceComponent)
        WorkManagerComponentHolder.init(workManagerComponent)

        // Assigned last, so a failure above leaves the push half unstarted and init can run again.
        entryPoints = EntryPoints(
            subregManager = subregComponent.getSubregManager(),
            firebaseManager = firebaseManagerComponent.manager,
            eventsManager = eventsComponent.getEventsManager(),
            urlEnricher = urlEnricherComponent.urlEnricher,
            scheduler = workManagerComponent.scheduler,
        )
    }

    /**
     * Each getter throws SingleSourceLibraryIsNotInitializedException until init has returned.
     */
    fun getSubregManager() = points().subregManager
    fun getFirebaseManager() = points().firebaseManager
    fun getEventsManager() = points().eventsManager
    fun getUrlEnricher() = points().urlEnricher
    fun getScheduler() = points().scheduler

    /**
     * Reads entryPoints once per call; null means init has not completed.
     */
    private fun points() = entryPoints
        ?: throw SingleSourceLibraryIsNotInitializedException("Push library is not initialized")
}
