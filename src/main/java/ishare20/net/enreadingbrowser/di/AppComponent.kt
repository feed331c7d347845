/*
 * Builds the app's objects by hand and fills the @Inject fields of BrowserActivity,
 * WordListActivity, each tab's LightningView and its two web clients. Providers made with
 * singleton build their object once per component and share it; plain Provider lambdas build a new
 * object on every get. BrowserApp keeps one component, so settings, the word store, the database
 * and disk schedulers and the main Handler are shared app-wide. Each inject call hands its target
 * to that class's members injector, which reads these providers.
 */
package ishare20.net.enreadingbrowser.di

import android.app.Application
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import dagger.internal.DoubleCheck
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ishare20.net.enreadingbrowser.BrowserApp
import ishare20.net.enreadingbrowser.adblock.allowlist.AllowListModel
import ishare20.net.enreadingbrowser.browser.SearchBoxModel
import ishare20.net.enreadingbrowser.browser.TabsManager_Factory
import ishare20.net.enreadingbrowser.browser.activity.BrowserActivity
import ishare20.net.enreadingbrowser.browser.activity.BrowserActivity_MembersInjector
import ishare20.net.enreadingbrowser.database.bookmark.BookmarkRepository
import ishare20.net.enreadingbrowser.database.history.HistoryRepository
import ishare20.net.enreadingbrowser.database.word.WordDatabase
import ishare20.net.enreadingbrowser.database.word.WordRepository
import ishare20.net.enreadingbrowser.dialog.LightningDialogBuilder
import ishare20.net.enreadingbrowser.favicon.FaviconModel
import ishare20.net.enreadingbrowser.html.bookmark.BookmarkPageFactory
import ishare20.net.enreadingbrowser.html.history.HistoryPageFactory
import ishare20.net.enreadingbrowser.html.homepage.HomePageFactory
import ishare20.net.enreadingbrowser.js.InvertPage
import ishare20.net.enreadingbrowser.js.TextReflow
import ishare20.net.enreadingbrowser.log.Logger
import ishare20.net.enreadingbrowser.network.NetworkConnectivityModel
import ishare20.net.enreadingbrowser.preference.UserPreferences
import ishare20.net.enreadingbrowser.search.SearchEngineProvider
import ishare20.net.enreadingbrowser.ssl.SslWarningPreferences
import ishare20.net.enreadingbrowser.utils.ProxyUtils
import ishare20.net.enreadingbrowser.view.BookmarkPageInitializer
import ishare20.net.enreadingbrowser.view.DownloadPageInitializer
import ishare20.net.enreadingbrowser.view.HistoryPageInitializer
import ishare20.net.enreadingbrowser.view.HomePageInitializer
import ishare20.net.enreadingbrowser.view.LightningChromeClient
import ishare20.net.enreadingbrowser.view.LightningChromeClient_MembersInjector
import ishare20.net.enreadingbrowser.view.LightningView
import ishare20.net.enreadingbrowser.view.LightningView_MembersInjector
import ishare20.net.enreadingbrowser.view.LightningWebClient
import ishare20.net.enreadingbrowser.view.LightningWebClient_MembersInjector
import ishare20.net.enreadingbrowser.view.webrtc.WebRtcPermissionsModel_Factory
import ishare20.net.enreadingbrowser.word.WordListActivity
import ishare20.net.enreadingbrowser.word.WordListActivity_MembersInjector
import java.util.concurrent.Executors
import javax.inject.Provider

/**
 * The app's injector, written by hand in the shape Dagger gives a component: singletons behind
 * DoubleCheck, and the committed factories and members injectors doing the building and filling.
 */
class AppComponent(application: BrowserApp) {
    /**
     * Always returns the same BrowserApp, so it needs no DoubleCheck.
     */
    private val applicationProvider = Provider<Application> { application }
    /**
     * One UserPreferences per component: the activities, tabs and web clients all read the same
     * object.
     */
    private val userPreferencesProvider = singleton { UserPreferences(application) }
    /**
     * WordDatabase is handed out as WordRepository; the word list screen and every tab share one
     * instance.
     */
    private val wordRepositoryProvider = singleton<WordRepository> { WordDatabase(application) }
    /**
     * Two separate single-thread executors, so database tasks run one at a time in order on one
     * thread and disk tasks on another.
     */
    private val databaseSchedulerProvider = singleton { Schedulers.from(Executors.newSingleThreadExecutor()) }
    private val diskSchedulerProvider = singleton { Schedulers.from(Executors.newSingleThreadExecutor()) }
    /**
     * Not wrapped in singleton, yet shared: AndroidSchedulers.mainThread() returns the same
     * scheduler each time, which BrowserStartTest asserts.
     */
    private val mainSchedulerProvider = Provider<Scheduler> { AndroidSchedulers.mainThread() }
    private val mainHandlerProvider = singleton { Handler(Looper.getMainLooper()) }
    /**
     * From here down, each plain Provider builds a new object on every get, so injected classes
     * get separate instances.
     */
    private val loggerProvider = Provider { Logger() }
    private val proxyUtilsProvider = Provider { ProxyUtils() }
    private val searchEngineProvider = Provider { SearchEngineProvider() }
    private val homePageInitializerProvider = Provider { HomePageInitializer() }
    private val historyPageInitializerProvider = Provider { HistoryPageInitializer() }
    private val downloadPageInitializerProvider = Provider { DownloadPageInitializer() }
    private val dialogBuilderProvider = Provider { LightningDialogBuilder() }

    /**
     * TabsManager_Factory receives providers, not values; the BookmarkPageInitializer one is built
     * inline because only this factory takes it.
     */
    private val tabsManagerProvider = TabsManager_Factory.create(
        applicationProvider, searchEngineProvider, databaseSchedulerProvider, diskSchedulerProvider,
        mainSchedulerProvider, homePageInitializerProvider, Provider { BookmarkPageInitializer() },
        historyPageInitializerProvider, downloadPageInitializerProvider, loggerProvider
    )

    /**
     * Arguments must follow BrowserActivity_MembersInjector.create's parameter order: the three
     * schedulers all have type Scheduler, so swapping disk, database or main still compiles but
     * puts the wrong scheduler in a field. The first provider fills the inherited userPreferences
     * field, and each service provider looks its system service up by name on every get.
     */
    private val browserActivityMembersInjector = BrowserActivity_MembersInjector.create(
        userPreferencesProvider, Provider { BookmarkRepository() }, Provider { HistoryRepository() },
        Provider { SearchBoxModel() }, searchEngineProvider,
        service<InputMethodManager>(application, Context.INPUT_METHOD_SERVICE),
        service<ClipboardManager>(application, Context.CLIPBOARD_SERVICE),
        service<NotificationManager>(application, Context.NOTIFICATION_SERVICE),
        diskSchedulerProvider, databaseSchedulerProvider, mainSchedulerProvider, tabsManagerProvider,
        Provider { HomePageFactory() }, Provider { BookmarkPageFactory() }, Provider { HistoryPageFactory() },
        historyPageInitializerProvider, downloadPageInitializerProvider, homePageInitializerProvider,
        mainHandlerProvider, proxyUtilsProvider, loggerProvider, dialogBuilderProvider
    )

    /**
     * Same order rule; the word list gets the shared word store with the database and main
     * schedulers.
     */
    private val wordListActivityMembersInjector = WordListActivity_MembersInjector.create(
        userPreferencesProvider, wordRepositoryProvider, databaseSchedulerProvider, mainSchedulerProvider
    )

    /**
     * Feeds each new tab: its settings, word store and schedulers are the shared ones, its dialog
     * builder and connectivity model new.
     */
    private val lightningViewMembersInjector = LightningView_MembersInjector.create(
        userPreferencesProvider, dialogBuilderProvider, wordRepositoryProvider, proxyUtilsProvider,
        databaseSchedulerProvider, mainSchedulerProvider, Provider { NetworkConnectivityModel() }
    )

    /**
     * Seven providers for LightningWebClient's seven fields, in field order; the AllowListModel
     * goes to whitelistModel.
     */
    private val lightningWebClientMembersInjector = LightningWebClient_MembersInjector.create(
        proxyUtilsProvider, userPreferencesProvider, Provider { SslWarningPreferences() },
        Provider { AllowListModel() }, loggerProvider, Provider { TextReflow() }, Provider { InvertPage() }
    )

    /**
     * Settings and the disk scheduler are shared; the favicon model is new for each chrome client.
     */
    private val lightningChromeClientMembersInjector = LightningChromeClient_MembersInjector.create(
        Provider { FaviconModel() }, userPreferencesProvider, WebRtcPermissionsModel_Factory.create(),
        diskSchedulerProvider
    )

    /**
     * Kotlin picks the overload by the argument's static type at compile time, so each object must
     * be passed as its own class.
     */
    fun inject(activity: BrowserActivity) = browserActivityMembersInjector.injectMembers(activity)

    fun inject(activity: WordListActivity) = wordListActivityMembersInjector.injectMembers(activity)

    fun inject(view: LightningView) = lightningViewMembersInjector.injectMembers(view)

    fun inject(client: LightningWebClient) = lightningWebClientMembersInjector.injectMembers(client)

    fun inject(client: LightningChromeClient) = lightningChromeClientMembersInjector.injectMembers(client)

    /**
     * DoubleCheck runs create on the first get, under a lock, and returns that same result on
     * every later get.
     */
    private fun <T : Any> singleton(create: () -> T): Provider<T> = DoubleCheck.provider(Provider(create))

    /**
     * The cast is unchecked because T is erased, so asking for the wrong type under a service name
     * fails only later, with ClassCastException where the value lands.
     */
    private fun <T : Any> service(application: Application, name: String): Provider<T> =
        @Suppress("UNCHECKED_CAST") Provider { application.getSystemService(name) as T }
}

/**
 * The app's injector, from any of its contexts.
 */
fun getInjector(context: Context): AppComponent =
    (context.applicationContext as BrowserApp).applicationComponent
