/*
 * Creates tabs as LightningViews for an activity and holds the one on screen, which
 * BrowserPresenter sets after opening a tab it is told to show.
 */
package ishare20.net.enreadingbrowser.browser

import android.app.Activity
import android.app.Application
import io.reactivex.Scheduler
import ishare20.net.enreadingbrowser.log.Logger
import ishare20.net.enreadingbrowser.search.SearchEngineProvider
import ishare20.net.enreadingbrowser.view.BookmarkPageInitializer
import ishare20.net.enreadingbrowser.view.DownloadPageInitializer
import ishare20.net.enreadingbrowser.view.HistoryPageInitializer
import ishare20.net.enreadingbrowser.view.HomePageInitializer
import ishare20.net.enreadingbrowser.view.LightningView
import ishare20.net.enreadingbrowser.view.UrlInitializer
import javax.inject.Inject

/**
 * Makes the browser's tabs and keeps which of them is shown.
 */
class TabsManager @Inject constructor(
    application: Application,
    searchEngineProvider: SearchEngineProvider,
    databaseScheduler: Scheduler,
    diskScheduler: Scheduler,
    mainScheduler: Scheduler,
    homePageInitializer: HomePageInitializer,
    bookmarkPageInitializer: BookmarkPageInitializer,
    historyPageInitializer: HistoryPageInitializer,
    downloadPageInitializer: DownloadPageInitializer,
    logger: Logger
) {
    /**
     * Null until a tab is first shown; only BrowserPresenter.newTab with show true assigns it, and
     * the tests read it to find the open tab.
     */
    var currentTab: LightningView? = null

    /**
     * Each call builds a new tab whose WebView starts loading inside the LightningView
     * constructor; the manager keeps it only if it becomes current.
     */
    fun newTab(activity: Activity, tabInitializer: UrlInitializer): LightningView =
        LightningView(activity, tabInitializer)
}
