package ishare20.net.enreadingbrowser.database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlin.properties.ReadOnlyProperty

/**
 * The helper's writable database, opened on first use; SQLiteOpenHelper keeps it open after that.
 */
fun databaseDelegate() = ReadOnlyProperty<SQLiteOpenHelper, SQLiteDatabase> { helper, _ ->
    helper.writableDatabase
}
