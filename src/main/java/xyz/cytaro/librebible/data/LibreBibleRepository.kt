package xyz.cytaro.librebible.data

import kotlinx.coroutines.flow.Flow

/**
 * Repositório que oferece operações de leitura sobre a fonte de dados da Bíblia.
 */
interface LibreBibleRepository {
  /** Recupera todo o stream de Livros de [BookEntity]s dos repositórios. */
  fun getAllBooks(): Flow<List<BookEntity>>

  /** Recupera todo o stream de Capítulos para um Livro específico de [Int]s dos repositórios. */
  fun getChaptersByBookShortName(bookShortName: String): Flow<List<Int>>

  /** Recupera todo o stream de Versículos para um Capítulo específico de [VerseEntity]s dos repositórios. */
  fun getVersesByBookShortNameAndChapter(bookShortName: String, chapter: Int): Flow<List<VerseEntity>>
}
