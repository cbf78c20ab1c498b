package xyz.cytaro.librebible

/**
 * Names the three navigation levels, ordered from book list to chapter list to verse text.
 */
enum class LibreBibleScreen {
  Books,
  Chapters,
  Verses
}
