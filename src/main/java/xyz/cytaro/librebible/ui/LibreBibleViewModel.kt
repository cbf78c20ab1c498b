/*
 * Forwards each request unchanged to the repository that the application's factory supplies. Only
 * the book list is fetched once, at construction. Chapter and verse lookups query the repository
 * again on every call.
 */
package xyz.cytaro.librebible.ui

import androidx.lifecycle.ViewModel
import xyz.cytaro.librebible.data.LibreBibleRepository

/**
 * Hands the screens the repository's streams of books, chapters and verses.
 */
class LibreBibleViewModel(private val libreBibleRepository: LibreBibleRepository) : ViewModel() {
  val allBooks = libreBibleRepository.getAllBooks()

  fun getChaptersByBookShortName(shortName: String) =
    libreBibleRepository.getChaptersByBookShortName(shortName)

  fun getVersesByBookShortNameAndChapter(shortName: String, chapter: Int) =
    libreBibleRepository.getVersesByBookShortNameAndChapter(shortName, chapter)
}
