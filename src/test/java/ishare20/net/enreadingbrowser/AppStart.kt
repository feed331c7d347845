package ishare20.net.enreadingbrowser

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: Robolectric, as the app's host, creates BrowserActivity from the
 * manifest on the URL given as -Durl and this prints the current tab's URL. Not a test: plain
 * `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val activity = startBrowser(System.getProperty("url", "about:blank"))
        println("current tab: " + activity.tabsManager.currentTab?.url)
    }
}
