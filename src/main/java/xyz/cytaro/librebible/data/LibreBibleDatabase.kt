/*
 * Room database over the books and verses tables, built once per process from a packaged asset and
 * reused through a volatile cached instance.
 */
package xyz.cytaro.librebible.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [BookEntity::class, VerseEntity::class],
          version = 1,
          exportSchema = false)
abstract class LibreBibleDatabase : RoomDatabase() {
  abstract fun libreBibleDao(): LibreBibleDao

  companion object {
    @Volatile private var Instance: LibreBibleDatabase? = null

    fun getDatabase(context: Context): LibreBibleDatabase {
      // Callers after the first build get the cached instance without locking. The first build
      // seeds the LibreBible database file from database/database_repo, and a schema version
      // mismatch recreates it instead of migrating.
      return Instance ?: synchronized(this) {
        Room.databaseBuilder(
                context,
                LibreBibleDatabase::class.java,
                "LibreBible"
            )
            .fallbackToDestructiveMigration()
            .createFromAsset("database/database_repo")
            .build()
            .also {
              Instance = it
            }
      }
    }
  }
}
