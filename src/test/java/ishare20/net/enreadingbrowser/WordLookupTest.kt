/*
 * Follows a word look-up from a page tap to a dialog. setUp starts the browser on a news page,
 * points the dictionaryUrl setting at a local DictionaryStub serving stubs/words.txt, sets
 * displayTime to 0 and takes the "jsa" JavaScript interface from the tab's WebView. lookUp() calls
 * getWord on that interface and waits for a dialog other than the last one. The tests check the
 * cleaned definition page and its collect button, saving a word with the tab's page details,
 * dialog timing, and the results for unmatched words and failed requests.
 */
package ishare20.net.enreadingbrowser

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import dictionary.DictionaryStub
import ishare20.net.enreadingbrowser.ainterface.JsCallAndroidInterFace
import ishare20.net.enreadingbrowser.browser.activity.BrowserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.nio.file.Paths
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WordLookupTest {
    /**
     * Port 0 lets the system pick a free port, and dictionaryUrl() reports the port that was
     * actually bound.
     */
    private val stub = DictionaryStub(0, Paths.get("stubs/words.txt"))
    private lateinit var activity: BrowserActivity
    private lateinit var jsa: JsCallAndroidInterFace

    @Before
    fun setUp() {
        activity = startBrowser("https://example.com/news/today.html")
        settings().putString("dictionaryUrl", stub.dictionaryUrl()).putInt("displayTime", 0).commit()
        jsa = shadowOf(activity.tabsManager.currentTab!!.webView).getJavascriptInterface("jsa") as JsCallAndroidInterFace
    }

    @After
    fun tearDown() = stub.stop()

    /** Calls the page's jsa.getWord as the tap script does and waits for the word's dialog. */
    private fun lookUp(word: String): AlertDialog {
        val before = ShadowDialog.getLatestDialog()
        jsa.getWord(word)
        // Comparing by identity with the previous latest dialog detects the new dialog even if an
        // earlier one is still open.
        waitUntil { ShadowDialog.getLatestDialog() !== before }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun settings() = activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()

    private fun wordView(dialog: AlertDialog) = dialog.findViewById<WebView>(R.id.word_webview)!!

    @Test
    fun tappedWordShowsItsCleanedDefinitionWithTheCollectButton() {
        val tab = activity.tabsManager.currentTab!!.webView
        // Calling onPageFinished by hand makes the client evaluate its tap script, which must call
        // jsa.getWord.
        shadowOf(tab).webViewClient.onPageFinished(tab, tab.url)
        assertTrue(shadowOf(tab).lastEvaluatedJavascript.contains("jsa.getWord("))

        val dialog = lookUp("apple")
        assertTrue(dialog.isShowing)
        val page = shadowOf(wordView(dialog)).lastLoadDataWithBaseURL.data
        assertTrue(page.startsWith("<b>apple</b>"))
        assertTrue(page.contains("n. 苹果；苹果树"))
        // The stub wraps each definition in a container with an <h2> headword, and no heading or
        // script from the fetched page may reach the dialog.
        assertFalse(page.contains("<h2>") || page.contains("释义") || page.contains("script"))
        // An uncollected word shows bookmark.png and an onclick that calls jsa.collectWord with
        // the word.
        assertTrue(page.contains("style=\"background:url(file:///android_asset/bookmark.png)"))
        assertTrue(page.contains("onclick=\"jsa.collectWord('apple');"))
    }

    @Test
    fun collectingSavesTheWordWithTheTabsPageOnce() {
        // The dialog's own WebView carries a separate jsa interface, and the word's apostrophe
        // must survive the look-up, the save and the toast.
        val dialogJsa = shadowOf(wordView(lookUp("don't"))).getJavascriptInterface("jsa") as JsCallAndroidInterFace
        dialogJsa.collectWord("don't")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("收藏成功:don't", ShadowToast.getTextOfLatestToast())
        val saved = activity.tabsManager.currentTab!!.wordRepository.getWordListSorted().blockingGet().single()
        assertEquals("don't", saved.word)
        assertEquals("https://example.com/news/today.html", saved.url)
        assertEquals(activity.tabsManager.currentTab!!.title, saved.title)
        assertEquals("example.com", saved.domain)
        assertTrue(saved.chinese.contains("do not 的缩写"))
        // The collect time is checked to be a millisecond timestamp from within the last minute.
        assertTrue(System.currentTimeMillis() - saved.collectTime in 0..60_000)

        // Collecting the same word again gives the already-collected toast instead of a second
        // save message.
        dialogJsa.collectWord("don't")
        waitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals("收藏过的单词:don't", ShadowToast.getTextOfLatestToast())

        val page = shadowOf(wordView(lookUp("don't"))).lastLoadDataWithBaseURL.data
        // Once the word is collected, a new look-up shows bookmark_full.png and an onclick without
        // collectWord.
        assertTrue(page.contains("style=\"background:url(file:///android_asset/bookmark_full.png)"))
        assertTrue(page.contains("onclick=\";this.style"))
    }

    @Test
    fun dialogClosesOnDismissOrAfterDisplayTimeUnlessZero() {
        val kept = lookUp("book")
        // With displayTime 0 the dialog is still open a minute later, so only dismissDialog closes
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(kept.isShowing)
        jsa.dismissDialog()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(kept.isShowing)

        settings().putInt("displayTime", 2).commit()
        val timed = lookUp("read")
        // With displayTime 2 the dialog is still open at 1 900 ms and closed once 2 000 ms have
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertTrue(timed.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(timed.isShowing)
    }

    @Test
    fun unknownOrUnmatchedWordShowsNothingAndAFailedLookUpSaysSo() {
        val before = ShadowDialog.getLatestDialog()
        jsa.getWord("zebra")
        settle()
        // A word with no entry gets a page without the definition container, so no dialog appears.
        assertSame(before, ShadowDialog.getLatestDialog())

        stub.stop()
        // Even with the server stopped, rock-n-roll ends without any toast, while apple reports
        // the failed look-up.
        jsa.getWord("rock-n-roll")
        settle()
        assertNull(ShadowToast.getTextOfLatestToast())
        jsa.getWord("apple")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast())
    }
}
