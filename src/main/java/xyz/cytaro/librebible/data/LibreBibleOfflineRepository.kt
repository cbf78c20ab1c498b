package xyz.cytaro.librebible.data

/**
 * Implementação do repositório que oferece operações de leitura a partir de
 *
 * [LibreBibleDao].
 */
class LibreBibleOfflineRepository(private val libreBibleDao: LibreBibleDao) : LibreBibleRepository {
  /**
   * Each method passes the call straight to the DAO, so results and Flow behavior are the DAO's
   * own.
   */
  override fun getAllBooks() = libreBibleDao.getAllBooks()
  override fun getChaptersByBookShortName(bookShortName: String) = libreBibleDao.getChaptersByBookShortName(bookShortName)
  override fun getVersesByBookShortNameAndChapter(bookShortName: String, chapter: Int) = libreBibleDao.getVersesByBookShortNameAndChapter(bookShortName, chapter)
}
