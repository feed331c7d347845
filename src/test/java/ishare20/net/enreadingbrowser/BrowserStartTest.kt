/*
 * Robolectric tests that launch BrowserActivity from a view intent, then check the tab that opens
 * and which injected objects the activity, tab and web clients share.
 */
package ishare20.net.enreadingbrowser

import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import ishare20.net.enreadingbrowser.browser.activity.BrowserActivity
import ishare20.net.enreadingbrowser.view.LightningChromeClient
import ishare20.net.enreadingbrowser.view.LightningWebClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserStartTest {

    @Test
    fun startOpensTheLinkInTheCurrentTab() {
        val activity = startBrowser("https://example.com/story.html")
        val tab = activity.tabsManager.currentTab!!
        // lastLoadedUrl is the shadow WebView's record of loadUrl, and tab.url reads back the same
        // URL.
        assertEquals("https://example.com/story.html", shadowOf(tab.webView).lastLoadedUrl)
        assertEquals("https://example.com/story.html", tab.url)
        assertNotNull(tab.title)
        // Proves showTab put this exact WebView first in the content frame.
        assertSame(tab.webView, activity.findViewById<ViewGroup>(R.id.content_frame).getChildAt(0))
        assertNotNull(BrowserActivity.presenter)
    }

    @Test
    fun injectorGivesEachClassTheAppsSchedulersAndSingletons() {
        val activity = startBrowser("https://example.com/")
        val tab = activity.tabsManager.currentTab!!
        // The shadows hand back the clients set in LightningView's constructor, so their injected
        // fields can be read.
        val chromeClient = shadowOf(tab.webView).webChromeClient as LightningChromeClient
        val webClient = shadowOf(tab.webView).webViewClient as LightningWebClient
        assertSame(AndroidSchedulers.mainThread(), activity.mainScheduler)
        assertSame(activity.mainScheduler, tab.mainScheduler)
        assertSame(activity.databaseScheduler, tab.databaseScheduler)
        assertSame(activity.diskScheduler, chromeClient.diskScheduler)
        // All three schedulers share the type Scheduler, so a wrong argument order in AppComponent
        // would fail these identity checks.
        assertNotSame(activity.databaseScheduler, activity.diskScheduler)
        // One settings object per component, so all three hold the same one.
        assertSame(activity.userPreferences, tab.userPreferences)
        assertSame(activity.userPreferences, webClient.userPreferences)
        // These come from providers that build a new object each time, so only their presence is
        // checked.
        assertNotNull(chromeClient.webRtcPermissionsModel)
        assertNotNull(webClient.invertPageJs)
        assertNotNull(activity.bookmarksDialogBuilder)
    }
}
