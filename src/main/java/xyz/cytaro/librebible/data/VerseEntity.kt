/*
 * Row of the verses table, identified by version, book number, chapter and verse together;
 * chapterNumber maps to the chapter column that the DAO queries filter on.
 */
package xyz.cytaro.librebible.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "verses", primaryKeys = ["version", "book_number", "chapter", "verse"])
data class VerseEntity(
  @ColumnInfo(name = "book_number") val bookNumber: Int = 1,
  @ColumnInfo(name = "book_short_name") val bookShortName: String = "Gen",
  @ColumnInfo(name = "chapter") val chapterNumber: Int = 1,
  @ColumnInfo(name = "verse") val verse: Int = 1,
  val text: String = "In principio creavit Deus caelum et terram.",
  val version: String = "vul")
