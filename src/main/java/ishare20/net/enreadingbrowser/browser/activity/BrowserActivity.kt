/*
 * Main browser screen. onCreate injects the fields, sets the layout, builds a BrowserPresenter
 * over the injected TabsManager and opens the intent's URL, or about:blank, in a tab that showTab
 * puts into the content frame. The menu's word-list item starts WordListActivity. The presenter
 * also goes into a companion field so other screens can reach the running browser.
 */
package ishare20.net.enreadingbrowser.browser.activity

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import io.reactivex.Scheduler
import ishare20.net.enreadingbrowser.R
import ishare20.net.enreadingbrowser.browser.BrowserPresenter
import ishare20.net.enreadingbrowser.browser.SearchBoxModel
import ishare20.net.enreadingbrowser.browser.TabsManager
import ishare20.net.enreadingbrowser.database.bookmark.BookmarkRepository
import ishare20.net.enreadingbrowser.database.history.HistoryRepository
import ishare20.net.enreadingbrowser.di.getInjector
import ishare20.net.enreadingbrowser.dialog.LightningDialogBuilder
import ishare20.net.enreadingbrowser.html.bookmark.BookmarkPageFactory
import ishare20.net.enreadingbrowser.html.history.HistoryPageFactory
import ishare20.net.enreadingbrowser.html.homepage.HomePageFactory
import ishare20.net.enreadingbrowser.log.Logger
import ishare20.net.enreadingbrowser.search.SearchEngineProvider
import ishare20.net.enreadingbrowser.utils.ProxyUtils
import ishare20.net.enreadingbrowser.view.DownloadPageInitializer
import ishare20.net.enreadingbrowser.view.HistoryPageInitializer
import ishare20.net.enreadingbrowser.view.HomePageInitializer
import ishare20.net.enreadingbrowser.view.LightningView
import ishare20.net.enreadingbrowser.view.UrlInitializer
import ishare20.net.enreadingbrowser.word.WordListActivity
import javax.inject.Inject

class BrowserActivity : ThemableBrowserActivity() {
    /**
     * Set by AppComponent.inject in onCreate; being lateinit, reading any of these before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var bookmarkManager: BookmarkRepository
    @Inject internal lateinit var historyModel: HistoryRepository
    @Inject internal lateinit var searchBoxModel: SearchBoxModel
    @Inject internal lateinit var searchEngineProvider: SearchEngineProvider
    @Inject internal lateinit var inputMethodManager: InputMethodManager
    @Inject internal lateinit var clipboardManager: ClipboardManager
    @Inject internal lateinit var notificationManager: NotificationManager
    /**
     * Database and disk each get their own single-thread scheduler, and the tests assert they are
     * different objects, so work on one never queues behind the other; main is Android's
     * main-thread scheduler.
     */
    @Inject internal lateinit var diskScheduler: Scheduler
    @Inject internal lateinit var databaseScheduler: Scheduler
    @Inject internal lateinit var mainScheduler: Scheduler
    @Inject internal lateinit var tabsManager: TabsManager
    @Inject internal lateinit var homePageFactory: HomePageFactory
    @Inject internal lateinit var bookmarkPageFactory: BookmarkPageFactory
    @Inject internal lateinit var historyPageFactory: HistoryPageFactory
    @Inject internal lateinit var historyPageInitializer: HistoryPageInitializer
    @Inject internal lateinit var downloadPageInitializer: DownloadPageInitializer
    @Inject internal lateinit var homePageInitializer: HomePageInitializer
    @Inject internal lateinit var mainHandler: Handler
    @Inject internal lateinit var proxyUtils: ProxyUtils
    @Inject internal lateinit var logger: Logger
    @Inject internal lateinit var bookmarksDialogBuilder: LightningDialogBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the presenter is built, since it takes tabsManager; it also fills the
        // userPreferences field inherited from ThemableBrowserActivity.
        getInjector(this).inject(this)
        setContentView(R.layout.activity_main)
        // Replaces the shared companion presenter, so the last BrowserActivity created is the one
        // other screens open pages through.
        presenter = BrowserPresenter(this, tabsManager)
        // A page link opens in the first tab; a plain start opens a blank one.
        presenter?.newTab(UrlInitializer(intent.dataString ?: "about:blank"), true)
    }

    /**
     * Leaves only this tab's WebView in the frame; clearing first keeps the old tab out, and since
     * a View may have one parent, adding a WebView still attached elsewhere would throw.
     */
    fun showTab(tab: LightningView) {
        val container = findViewById<ViewGroup>(R.id.content_frame)
        container.removeAllViews()
        container.addView(tab.webView)
    }

    /**
     * Returning true after inflating makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The word-list item opens WordListActivity and reports the event as handled; other items
        // go to the superclass.
        if (item.itemId == R.id.action_word_list) {
            startActivity(Intent(this, WordListActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** The running browser's presenter, through which the word list opens a word's source page. */
        var presenter: BrowserPresenter? = null
    }
}
