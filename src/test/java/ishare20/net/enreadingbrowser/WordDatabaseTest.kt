/*
 * Checks WordDatabase directly against the Robolectric application context. A blank title is saved
 * as the untitled placeholder, and deleting a word never saved reports false. Both isCollected and
 * the keyword search still find the stored word.
 */
package ishare20.net.enreadingbrowser

import ishare20.net.enreadingbrowser.database.Word
import ishare20.net.enreadingbrowser.database.word.WordDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WordDatabaseTest {
    private val words = WordDatabase(RuntimeEnvironment.getApplication())

    private fun entry(word: String, title: String) =
        Word.Entry("https://example.com/", title, word, "n. 词", 1_000, "example.com", 0, "")

    @Test
    fun blankTitleIsStoredAsUntitledAndUnsavedWordIsNotRemoved() {
        assertTrue(words.addWord(entry("tide", "  ")).blockingGet())
        assertEquals("无标题", words.getWordListSorted().blockingGet().single().title)
        // harbour was never added, so delWord returns false and tide stays stored.
        assertFalse(words.delWord(entry("harbour", "Sea")).blockingGet())
        assertTrue(words.isCollected("tide").blockingGet())
        // The upper-case keyword ID still matches tide, so the search ignores case.
        assertEquals(listOf("tide"), words.getWordListByKeyWord("ID").blockingGet().map { it.word })
    }
}
