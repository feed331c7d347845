package ishare20.net.enreadingbrowser

import android.content.Intent
import android.net.Uri
import android.os.Looper
import ishare20.net.enreadingbrowser.browser.activity.BrowserActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the app as a link would: BrowserActivity with an ACTION_VIEW URL. */
fun startBrowser(url: String): BrowserActivity =
    Robolectric.buildActivity(BrowserActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()

/** Lets the database, disk and network threads run, delivering what they post to the main thread. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue("timed out", condition())
}

/** Gives background work time to post anything it would, for checks that nothing happens. */
fun settle() {
    repeat(30) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
