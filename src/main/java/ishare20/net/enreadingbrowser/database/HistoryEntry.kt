package ishare20.net.enreadingbrowser.database

/**
 * A visited page.
 */
data class HistoryEntry(val url: String, val title: String)
