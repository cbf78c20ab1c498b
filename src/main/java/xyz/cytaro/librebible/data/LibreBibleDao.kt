/*
 * Read-only queries over the books and verses tables, each returning a flow that Room emits again
 * when those tables change; chapter and verse lists have no explicit ordering.
 */
package xyz.cytaro.librebible.data

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LibreBibleDao {
  @Query("SELECT * FROM books")
  fun getAllBooks(): Flow<List<BookEntity>>

  @Query("SELECT DISTINCT chapter FROM verses WHERE book_short_name = :bookShortName")
  fun getChaptersByBookShortName(bookShortName: String): Flow<List<Int>>

  @Query("SELECT * FROM verses WHERE book_short_name = :bookShortName AND chapter = :chapter")
  fun getVersesByBookShortNameAndChapter(bookShortName: String, chapter: Int): Flow<List<VerseEntity>>
}
