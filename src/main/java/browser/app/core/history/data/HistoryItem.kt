/*
 * Keeps visited pages in one SQLite table in history.db at schema version 1. addPage inserts a row
 * stamped with the current time, and liveHistory reads every row back as HistoryViewModel objects.
 */
package browser.app.core.history.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import browser.app.core.history.HistoryViewModel
import io.reactivex.Single

/** The visited pages, kept in one SQLite table; [liveHistory] reads them newest first. */
class HistoryItem(context: Context) : SQLiteOpenHelper(context, "history.db", null, 1) {

    /**
     * Because fromCallable defers the work, each subscription runs a fresh query on the
     * subscriber's scheduler and nothing is cached.
     */
    val liveHistory: Single<List<HistoryViewModel>>
        get() = Single.fromCallable {
            val pages = ArrayList<HistoryViewModel>()
            // rowid DESC orders pages with the same millisecond timestamp so that the later insert
            // comes first. The use block closes the cursor even if reading throws.
            readableDatabase.rawQuery("SELECT title, url, timestamp FROM history ORDER BY timestamp DESC, rowid DESC", null).use {
                while (it.moveToNext()) {
                    pages.add(HistoryViewModel(it.getString(0), it.getString(1), it.getLong(2)))
                }
            }
            pages
        }

    fun addPage(title: String, url: String) {
        // Title and url are bound as arguments rather than spliced into the SQL. Opening
        // writableDatabase the first time runs onCreate to make the table.
        writableDatabase.execSQL(
            "INSERT INTO history (title, url, timestamp) VALUES (?, ?, ?)",
            arrayOf<Any>(title, url, System.currentTimeMillis())
        )
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE history (title TEXT NOT NULL, url TEXT NOT NULL, timestamp INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
