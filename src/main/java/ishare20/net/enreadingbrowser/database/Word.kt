package ishare20.net.enreadingbrowser.database

/**
 * A collected word, kept by WordDatabase. collectTime is in milliseconds; domain is the host of
 * the page the word was collected on.
 */
sealed class Word {
    data class Entry(
        val url: String,
        val title: String,
        val word: String,
        val chinese: String,
        val collectTime: Long,
        val domain: String,
        val classify: Int,
        val note: String
    ) : Word()
}
