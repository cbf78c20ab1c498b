package xyz.cytaro.librebible.data

/**
 * Defaults describe the first book, so BookEntity() alone yields a usable placeholder.
 */
data class BookEntity(
  val name: String = "Genesis",
  val shortName: String = "Gen",
  val bookNumber: Int = 1)
