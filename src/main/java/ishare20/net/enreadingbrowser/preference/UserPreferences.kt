package ishare20.net.enreadingbrowser.preference

import android.app.Application
import android.content.Context

/**
 * The user's settings, kept in the app's SharedPreferences.
 */
class UserPreferences(application: Application) {
    private val preferences = application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)

    /** Seconds a looked-up word stays shown; 0 keeps it until dismissed. */
    val displayTime: Int
        get() = preferences.getInt(DISPLAY_TIME, 5)

    /** The dictionary's address; the word is appended to it. */
    val dictionaryUrl: String
        get() = preferences.getString(DICTIONARY_URL, null) ?: "https://m.youdao.com/dict?le=eng&q="

    companion object {
        private const val SETTINGS = "settings"
        private const val DISPLAY_TIME = "displayTime"
        private const val DICTIONARY_URL = "dictionaryUrl"
    }
}
