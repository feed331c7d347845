/*
 * Drives WordListActivity the way a user would, under Robolectric. setUp seeds three words into
 * the browser tab's repository, opens the list through the browser's word-list menu item and waits
 * for all three rows. shown() forces a measure and layout pass so the RecyclerView's rows exist,
 * and openRow() relies on that before it clicks a row to get that row's AlertDialog. The tests
 * cover newest-first order, definitions with their tags stripped, narrowing and restoring by
 * search, copying to the clipboard, opening the source page in a browser tab, and removing a word.
 */
package ishare20.net.enreadingbrowser

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import ishare20.net.enreadingbrowser.browser.activity.BrowserActivity
import ishare20.net.enreadingbrowser.database.Word
import ishare20.net.enreadingbrowser.word.WordListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WordListTest {
    private lateinit var browser: BrowserActivity
    private lateinit var list: WordListActivity

    @Before
    fun setUp() {
        browser = startBrowser("https://example.com/")
        val words = browser.tabsManager.currentTab!!.wordRepository
        // Collect times 1 000, 3 000 and 2 000 put harbour first and tide last, so newest-first
        // order differs from the order the words were inserted.
        words.addWord(entry("tide", "<b>n.</b> 潮汐", "https://sea.example.org/tides", 1_000)).blockingGet()
        words.addWord(entry("harbour", "<i>n.</i> 港口", "https://sea.example.org/ports", 3_000)).blockingGet()
        words.addWord(entry("anchor", "n. 锚", "https://ships.example.net/a", 2_000)).blockingGet()

        shadowOf(browser).clickMenuItem(R.id.action_word_list)
        // The menu click only records the intent, so the list activity is built from it and starts
        // with the extras the browser passes.
        val intent = shadowOf(browser).nextStartedActivity
        list = Robolectric.buildActivity(WordListActivity::class.java, intent).setup().get()
        waitUntil { shown().size == 3 }
    }

    private fun entry(word: String, chinese: String, url: String, time: Long) =
        Word.Entry(url, "Sea page", word, chinese, time, "example", 0, "")

    private fun recycler() = list.findViewById<RecyclerView>(R.id.word_list_recycler_view)

    /** The rows as the list shows them: word and stripped definition. */
    private fun shown(): List<Pair<String, String>> {
        // Without a layout pass the RecyclerView has no child rows, so each call measures and lays
        // it out again to pick up adapter changes.
        recycler().measure(0, 0)
        recycler().layout(0, 0, 1000, 2000)
        return (0 until recycler().childCount).map { i ->
            val row = recycler().getChildAt(i)
            row.findViewById<TextView>(R.id.word_item).text.toString() to
                    row.findViewById<TextView>(R.id.word_chinese_item).text.toString()
        }
    }

    private fun openRow(position: Int): AlertDialog {
        shown()
        // Positions follow the newest-first order, so 0 is harbour, 1 is anchor and 2 is tide.
        recycler().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun listShowsSavedWordsNewestFirstWithTagsStripped() {
        assertEquals(listOf("harbour" to "n. 港口", "anchor" to "n. 锚", "tide" to "n. 潮汐"), shown())
    }

    @Test
    fun searchNarrowsTheListAndAnEmptySubmitOrClosingBringsItBack() {
        val search = list.findViewById<SearchView>(R.id.search_view)
        // Of the three words only anchor contains an, so the list narrows to one row.
        search.setQuery("an", true)
        waitUntil { shown().size == 1 }
        assertEquals("anchor", shown()[0].first)

        // The close button must restore all three rows at once and clear the query text.
        search.findViewById<View>(R.id.search_close_btn).performClick()
        assertEquals(3, shown().size)
        assertEquals("", search.query.toString())

        // SearchView hands no empty query to its listener, so the empty submit is called directly.
        search.setQuery("tid", true)
        waitUntil { shown().size == 1 }
        // This reads SearchView's private listener field by name, so the test depends on that
        // field existing.
        val listener = SearchView::class.java.getDeclaredField("mOnQueryChangeListener")
        listener.isAccessible = true
        (listener.get(search) as SearchView.OnQueryTextListener).onQueryTextSubmit("")
        assertEquals(3, shown().size)
    }

    @Test
    fun tappingARowCopiesTheWordAndShowsItsDetail() {
        val dialog = openRow(1)
        val clipboard = list.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("anchor", clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(dialog.isShowing)
        val page = shadowOf(dialog.findViewById<WebView>(R.id.word_webview)!!).lastLoadDataWithBaseURL.data
        // The detail page is the word in bold, then </br>, then the definition as saved, with its
        // tags kept.
        assertEquals("<b>anchor</b></br>n. 锚", page)
    }

    @Test
    fun openingTheSourceShowsItInANewBrowserTab() {
        openRow(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the browser open the source URL in its current tab.
        shadowOf(Looper.getMainLooper()).idle()
        val tab = browser.tabsManager.currentTab!!
        assertEquals("https://sea.example.org/ports", tab.url)
        assertEquals("https://sea.example.org/ports", shadowOf(tab.webView).lastLoadedUrl)
        assertTrue(list.isFinishing)
    }

    @Test
    fun removingAWordDeletesItsRow() {
        val dialog = openRow(2)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("harbour", "anchor"), shown().map { it.first })
        assertFalse(dialog.isShowing)
        // The deletion must reach storage, not just the adapter.
        assertFalse(list.wordRepository.isCollected("tide").blockingGet())

        val search = list.findViewById<SearchView>(R.id.search_view)
        // Closing the search afterwards restores the full list, which must not bring back the
        // removed tide.
        search.findViewById<View>(R.id.search_close_btn).performClick()
        assertEquals(listOf("harbour", "anchor"), shown().map { it.first })
    }

    @Test
    fun closingTheSearchShowsTheFullListAgainEvenBeforeItLoaded() {
        val search = list.findViewById<SearchView>(R.id.search_view)
        search.setQuery("an", true)
        waitUntil { shown().size == 1 }
        // Clearing the query without submitting and then iconifying must still restore every row.
        search.setQuery("", false)
        search.isIconified = true
        assertEquals(3, shown().size)

        // After create() alone the list has not loaded yet, and iconifying the search then must
        // leave wordList empty rather than fill it.
        val early = Robolectric.buildActivity(WordListActivity::class.java).create().get()
        early.findViewById<SearchView>(R.id.search_view).isIconified = true
        assertEquals(0, early.wordList!!.size)
    }
}
