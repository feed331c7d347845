/*
 * Builds a whole tab in its constructor: injection, a JavaScript-enabled WebView with the app's
 * two clients and the jsa interface, then the first load. The tap script that LightningWebClient
 * runs is what calls that interface.
 */
package ishare20.net.enreadingbrowser.view

import android.app.Activity
import android.webkit.WebView
import io.reactivex.Scheduler
import ishare20.net.enreadingbrowser.ainterface.JsCallAndroidInterFace_Factory
import ishare20.net.enreadingbrowser.database.word.WordRepository
import ishare20.net.enreadingbrowser.di.getInjector
import ishare20.net.enreadingbrowser.dialog.LightningDialogBuilder
import ishare20.net.enreadingbrowser.network.NetworkConnectivityModel
import ishare20.net.enreadingbrowser.preference.UserPreferences
import ishare20.net.enreadingbrowser.utils.ProxyUtils
import javax.inject.Inject

/**
 * A tab: its WebView, with the word look-up interface a page's script calls as "jsa".
 */
class LightningView(activity: Activity, tabInitializer: UrlInitializer) {
    @Inject internal lateinit var userPreferences: UserPreferences
    @Inject internal lateinit var dialogBuilder: LightningDialogBuilder
    @Inject internal lateinit var wordRepository: WordRepository
    @Inject internal lateinit var proxyUtils: ProxyUtils
    @Inject internal lateinit var databaseScheduler: Scheduler
    @Inject internal lateinit var mainScheduler: Scheduler
    @Inject internal lateinit var networkConnectivityModel: NetworkConnectivityModel

    val webView: WebView

    /**
     * A WebView with no URL yet reads as an empty string.
     */
    val url: String
        get() = webView.url ?: ""

    val title: String?
        get() = webView.title

    init {
        // Must come first: the interface built below reads wordRepository, userPreferences and
        // both schedulers.
        getInjector(activity).inject(this)
        webView = WebView(activity)
        // Both the page's scripts and the injected tap script need JavaScript on.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = LightningWebClient(activity)
        webView.webChromeClient = LightningChromeClient(activity)
        // Registered before the first load, since an added interface only appears to pages loaded
        // after the call.
        webView.addJavascriptInterface(JsCallAndroidInterFace_Factory.newInstance(activity, wordRepository,
                userPreferences, databaseScheduler, mainScheduler), "jsa")
        // Loads last, after both clients are set, so the first page's events reach them.
        tabInitializer.initialize(webView)
    }
}
