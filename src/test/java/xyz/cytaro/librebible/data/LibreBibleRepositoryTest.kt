/*
 * Calls each repository query through the running application's container, against the bundled
 * database. Each test takes only the first emission with first() inside runBlocking, so it sees
 * the current contents without waiting for later updates. The expected values come from that data:
 * three books in order, two chapters for Genesis and three verses in Leviticus 2.
 */
package xyz.cytaro.librebible.data

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import xyz.cytaro.librebible.LibreBibleApplication

/**
 * Reads the bundled database through the repository that the running application's container hands out.
 */
@RunWith(AndroidJUnit4::class)
class LibreBibleRepositoryTest {
  private val repository =
    ApplicationProvider.getApplicationContext<LibreBibleApplication>().container.libreBibleRepository

  @Test
  fun booksComeBackInOrder() = runBlocking {
    assertEquals(
      listOf(BookEntity("Genesis", "Gen", 1), BookEntity("Exodus", "Exo", 2), BookEntity("Leviticus", "Lev", 3)),
      repository.getAllBooks().first())
  }

  @Test
  fun eachChapterOfABookComesBackOnce() = runBlocking {
    // Genesis 2 alone holds three verses, so getting exactly [1, 2] shows that chapter numbers are
    // not repeated once per verse.
    assertEquals(listOf(1, 2), repository.getChaptersByBookShortName("Gen").first())
  }

  @Test
  fun versesOfAChapterComeBackInOrder() = runBlocking {
    val verses = repository.getVersesByBookShortNameAndChapter("Lev", 2).first()
    assertEquals(listOf(1, 2, 3), verses.map { it.verse })
    assertEquals(
      "Anima cum obtulerit oblationem sacrificii Domino, simila erit ejus oblatio: fundetque super eam oleum, et ponet thus,",
      verses.first().text)
  }

  @Test
  fun unknownShortNameGivesEmptyLists() = runBlocking {
    // An unknown short name yields empty lists from both queries rather than an error.
    assertEquals(emptyList<Int>(), repository.getChaptersByBookShortName("Xyz").first())
    assertEquals(emptyList<VerseEntity>(), repository.getVersesByBookShortNameAndChapter("Xyz", 1).first())
  }
}
