/*
 * Stores collected words in one SQLite table and exposes them through WordRepository. Lookups,
 * inserts, deletes and list queries are wrapped in RxJava Single.fromCallable, so the database
 * work runs only when the caller subscribes. Writes turn a Word.Entry into ContentValues and reads
 * turn cursor rows back into entries. The word column is the key for the check, insert and delete
 * paths.
 */
package ishare20.net.enreadingbrowser.database.word

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils.sqlEscapeString
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.reactivex.Single
import ishare20.net.enreadingbrowser.R
import ishare20.net.enreadingbrowser.database.Word
import ishare20.net.enreadingbrowser.database.databaseDelegate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WordDatabase @Inject constructor(application: Application) :
    SQLiteOpenHelper(
    application,
    DATABASE_NAME, null, DATABASE_VERSION
),
    WordRepository {

    companion object {

        private const val DATABASE_NAME = "wordManager"
        /**
         * Raising this makes onUpgrade drop and recreate the table, discarding every stored word.
         */
        private const val DATABASE_VERSION = 1

        //for table
        private const val TABLE_WORD = "word"

        //for column
        private const val KEY_ID = "id"
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_WORD = "word"
        private const val KEY_CHINESE = "chinese"
        private const val KEY_COLLECTTIME = "collectTime"
        private const val KEY_DOMAIN = "domain"
        private const val KEY_CLASSIFY = "classify"
        private const val KEY_NOTE = "note"
    }

    /**
     * Stored in place of a blank entry title; it is read once from string resources at
     * construction.
     */
    private val defaultWordTitle: String = application.getString(R.string.untitled)

    private val database: SQLiteDatabase by databaseDelegate()

    override fun onCreate(db: SQLiteDatabase) {
        // The UNIQUE word column allows one row per word, and classify falls back to 0. Inserts
        // leave out id, so SQLite assigns it as the integer primary key.
        db.execSQL(
            "CREATE TABLE " + sqlEscapeString(TABLE_WORD) + "(" +
                sqlEscapeString(KEY_ID) + " INTEGER PRIMARY KEY," +
                sqlEscapeString(KEY_URL) + " TEXT," +
                sqlEscapeString(KEY_TITLE) + " TEXT," +
                sqlEscapeString(KEY_WORD) + " TEXT UNIQUE," +
                sqlEscapeString(KEY_CHINESE) + " TEXT," +
                sqlEscapeString(KEY_COLLECTTIME) + " INTEGER," +
                sqlEscapeString(KEY_DOMAIN) + " TEXT," +
                sqlEscapeString(KEY_CLASSIFY) + " INTEGER DEFAULT 0," +
                sqlEscapeString(KEY_NOTE) + " TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // There is no migration: any version change wipes all collected words before onCreate
        // builds an empty table.
        db.execSQL(
            "DROP TABLE IF EXISTS " + sqlEscapeString(
                TABLE_WORD
            )
        )
        onCreate(db)
    }

    // Looks up at most one row whose word matches exactly.
    private fun queryWord(word: String): Cursor {
        // The word is bound as a selection argument, so it needs no escaping, and the limit of 1
        // stops after the first match.
        return database.query(
            TABLE_WORD,
            null,
            "$KEY_WORD=?",
            arrayOf(word),
            null, null, null, "1"
        )
    }

    override fun isCollected(word: String): Single<Boolean> = Single.fromCallable {
        queryWord(word).use {
            // moveToFirst returns true only when a row exists, and use closes the cursor even on
            // an exception.
            it.moveToFirst()
        }
    }

    override fun addWord(entry: Word.Entry): Single<Boolean> = Single.fromCallable {
        queryWord(entry.word).use {
            // An existing row means the word is already collected, so the insert is skipped and
            // false is returned.
            if (it.moveToFirst()) {
                return@fromCallable false
            }
        }
        // insert returns -1 on failure, which gives false. One such failure is the UNIQUE
        // constraint rejecting a row added between the check and this call.
        return@fromCallable database.insert(TABLE_WORD, null, bindWordToContentValues(entry)) != -1L
    }

    private fun bindWordToContentValues(word: Word.Entry): ContentValues {
        val contentValues = ContentValues(8)
        // A title of only spaces becomes defaultWordTitle; any non-blank title is kept as given.
        contentValues.put(KEY_TITLE, word.title.takeUnless { it.isBlank() } ?: defaultWordTitle)
        contentValues.put(KEY_URL, word.url)
        contentValues.put(KEY_WORD, word.word)
        contentValues.put(KEY_CHINESE, word.chinese)
        contentValues.put(KEY_COLLECTTIME, word.collectTime)
        contentValues.put(KEY_CLASSIFY, word.classify)
        contentValues.put(KEY_DOMAIN, word.domain)
        contentValues.put(KEY_NOTE, word.note)
        return contentValues
    }

    override fun findByWord(word: Word.Entry) {
        TODO("not implemented")
    }

    override fun editWord(word: Word.Entry) {
        TODO("not implemented")
    }

    override fun delWord(word: Word.Entry): Single<Boolean> = Single.fromCallable {
        // Because word is UNIQUE, at most one row is deleted. A word that is not stored deletes
        // zero rows and gives false.
        return@fromCallable deleteWord(word.word) > 0
    }

    override fun getWordListSorted(): Single<MutableList<Word.Entry>> = Single.fromCallable {
        // Rows come newest collectTime first, and an empty table yields an empty list.
        return@fromCallable database.query(
            TABLE_WORD,
            null, null, null,
            null, null,
            "$KEY_COLLECTTIME DESC"
        ).use { c ->
            val list = mutableListOf<Word.Entry>()
            while (c.moveToNext()) {
                list += bindToWordEntry(c)
            }
            return@use list
        }
    }

    private fun deleteWord(word: String): Int {

        return database.delete(
            TABLE_WORD,
            "$KEY_WORD=?", arrayOf(word)
        )
    }

    override fun getWordListByKeyWord(
        kw: String
    ): Single<MutableList<Word.Entry>> = Single.fromCallable {
        // Substring match: kw of app finds apple and happy. An empty kw matches every non-null
        // word, and % or _ inside kw act as wildcards.
        return@fromCallable database.query(
            TABLE_WORD,
            null, "$KEY_WORD like ?", arrayOf("%$kw%"),
            null, null,
            "$KEY_COLLECTTIME DESC"
        ).use { c ->
            val list = mutableListOf<Word.Entry>()
            while (c.moveToNext()) {
                list += bindToWordEntry(c)
            }
            return@use list
        }
    }

    /**
     * Columns are found by name, so column order does not matter, but the cursor must already sit
     * on a row.
     */
    private fun bindToWordEntry(c: Cursor): Word.Entry = Word.Entry(
        url = c.getString(c.getColumnIndex(KEY_URL)),
        title = c.getString(c.getColumnIndex(KEY_TITLE)),
        word = c.getString(c.getColumnIndex(KEY_WORD)),
        chinese = c.getString(c.getColumnIndex(KEY_CHINESE)),
        collectTime = c.getLong(c.getColumnIndex(KEY_COLLECTTIME)),
        domain = c.getString(c.getColumnIndex(KEY_DOMAIN)),
        classify = c.getInt(c.getColumnIndex(KEY_CLASSIFY)),
        note = c.getString(c.getColumnIndex(KEY_NOTE))
    )

    override fun getWordListByDomain(domain: String): Single<MutableList<Word.Entry>> {
        TODO("not implemented")
    }
}
