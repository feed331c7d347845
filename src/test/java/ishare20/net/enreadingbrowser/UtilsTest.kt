/*
 * Robolectric tests of Utils helpers: dialog sizing, shortcuts, domain names, colour maths, bitmap
 * sampling, file extensions, e-mail intents, dp conversion and file handling. Tests that need an
 * Activity start BrowserActivity first; expected texts are the app's Chinese strings.
 */
package ishare20.net.enreadingbrowser

import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ishare20.net.enreadingbrowser.database.HistoryEntry
import ishare20.net.enreadingbrowser.utils.Utils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.Closeable
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    /**
     * The dialog must be showing, its positive button must carry the expected label, and its width
     * must be the screen width less 16dp on each side, as BrowserDialog.setDialogSize sizes it.
     */
    @Test
    fun informativeDialogShowsWithItsOkButtonSizedToTheScreen() {
        val activity = startBrowser("https://example.com/")
        Utils.createInformativeDialog(activity, R.string.untitled, R.string.message_added_to_homescreen)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
        val screenWidth = activity.resources.displayMetrics.widthPixels
        assertEquals(screenWidth - 2 * Utils.dpToPx(16f), dialog.window!!.attributes.width)
    }

    /**
     * With pinning supported, one shortcut is pinned for the entry's URL and the empty title gives
     * the untitled label; with pinning off, the second call pins nothing and the snackbar shows
     * the failure text.
     */
    @Test
    fun shortcutIsPinnedForTheEntrysUrlAndASnackbarSaysSo() {
        val activity = startBrowser("https://example.com/")
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        val icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        Utils.createShortcut(activity, HistoryEntry("https://example.com/a", ""), icon)
        val pinned = shortcuts.pinnedShortcuts.single()
        assertEquals("https://example.com/a", pinned.intent!!.dataString)
        assertEquals("无标题", pinned.shortLabel)
        assertEquals("已添加到主屏幕", snackbarText(activity))

        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false)
        Utils.createShortcut(activity, HistoryEntry("https://example.com/b", "B"), icon)
        assertEquals(1, shortcuts.pinnedShortcuts.size)
        assertEquals("添加快捷方式失败", snackbarText(activity))
    }

    /**
     * Runs queued main-thread work first, since Snackbar shows through a posted message, so its
     * text view is in place before it is read.
     */
    private fun snackbarText(activity: android.app.Activity): String {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<TextView>(R.id.snackbar_text).text.toString()
    }

    /**
     * An https URL keeps its scheme and www, while an http URL loses both the scheme and a leading
     * www; null and empty both give an empty string.
     */
    @Test
    fun domainNameKeepsHttpsAndDropsWww() {
        assertEquals("https://www.example.com", Utils.getDomainName("https://www.example.com/news/a.html"))
        assertEquals("example.com", Utils.getDomainName("http://www.example.com/news/a.html"))
        assertEquals("blog.example.com", Utils.getDomainName("http://blog.example.com"))
        assertEquals("", Utils.getDomainName(null))
        assertEquals("", Utils.getDomainName(""))
    }

    /**
     * mixTwoColors(0xff0000, 0x0000ff, 0.5f): red 255 × 0.5 = 127.5 comes out 0x7f, green 0, blue
     * 0x7f, and alpha becomes 0xff though both inputs have alpha 0. With weight 1f the first
     * colour comes back whole, so the weight belongs to the first argument.
     */
    @Test
    fun coloursAreJudgedAndMixedByChannel() {
        assertTrue(Utils.isColorTooDark(Color.RED))
        assertTrue(Utils.isColorTooDark(Color.BLACK))
        assertFalse(Utils.isColorTooDark(Color.WHITE))
        assertFalse(Utils.isColorTooDark(Color.YELLOW))
        assertEquals(0xff7f007f.toInt(), Utils.mixTwoColors(0xff0000, 0x0000ff, 0.5f))
        assertEquals(0xff123456.toInt(), Utils.mixTwoColors(0x00123456, 0x00abcdef, 1f))
    }

    /**
     * For a 4000 × 3000 image each value is the largest power of two keeping both sampled sides at
     * or above the request: 2 gives 2000 × 1500 for 1000 × 1000, where 4 would give 750; 8 gives
     * 500 × 375 for 500 × 300; the full size gives 1.
     */
    @Test
    fun sampleSizeIsTheLargestPowerOfTwoAboveTheRequest() {
        val options = BitmapFactory.Options().apply { outWidth = 4000; outHeight = 3000 }
        assertEquals(2, Utils.calculateInSampleSize(options, 1000, 1000))
        assertEquals(8, Utils.calculateInSampleSize(options, 500, 300))
        assertEquals(1, Utils.calculateInSampleSize(options, 4000, 3000))
    }

    /**
     * Only the last dot counts, so a.tar.gz gives gz; a leading dot still marks an extension, as
     * .bashrc shows; a trailing dot or no dot gives null.
     */
    @Test
    fun fileExtensionIsWhatFollowsTheLastDot() {
        assertEquals("gz", Utils.guessFileExtension("a.tar.gz"))
        assertEquals("bashrc", Utils.guessFileExtension(".bashrc"))
        assertNull(Utils.guessFileExtension("file."))
        assertNull(Utils.guessFileExtension("file"))
    }

    /**
     * Recipient and cc travel as one-element string arrays, the form EXTRA_EMAIL and EXTRA_CC
     * take.
     */
    @Test
    fun emailIntentCarriesItsParts() {
        val intent = Utils.newEmailIntent("reader@example.com", "Words", "tide, harbour", "cc@example.com")
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("message/rfc822", intent.type)
        assertArrayEquals(arrayOf("reader@example.com"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Words", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("tide, harbour", intent.getStringExtra(Intent.EXTRA_TEXT))
        assertArrayEquals(arrayOf("cc@example.com"), intent.getStringArrayExtra(Intent.EXTRA_CC))
    }

    /**
     * hdpi has density 1.5: 3dp is 4.5px and comes out 5, so halves round up; 10dp is exactly 15.
     */
    @Test
    @Config(qualifiers = "hdpi")
    fun dpAreRoundedToPixels() {
        assertEquals(5, Utils.dpToPx(3f))
        assertEquals(15, Utils.dpToPx(10f))
    }

    /**
     * trimCache must delete the cache directory itself, nested files included; createImageFile
     * must make a real JPEG_…jpg file in the public Pictures directory; close must call close,
     * swallow an IOException and accept null.
     */
    @Test
    fun filesAreCreatedTrimmedAndClosed() {
        val activity = startBrowser("https://example.com/")
        val cache = activity.cacheDir
        File(cache, "pages/a").mkdirs()
        File(cache, "pages/a/page.html").writeText("<p>tide</p>")
        Utils.trimCache(activity)
        assertFalse(cache.exists())

        val image = Utils.createImageFile()
        assertTrue(image.isFile)
        assertTrue(image.name.startsWith("JPEG_") && image.name.endsWith(".jpg"))
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), image.parentFile)

        var closed = false
        Utils.close { closed = true }
        Utils.close(Closeable { throw IOException("disk gone") })
        Utils.close(null)
        assertTrue(closed)
    }
}
