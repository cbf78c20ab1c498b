package xyz.cytaro.librebible.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "verses")
data class VerseEntity(
  @ColumnInfo(name = "book_number") val bookNumber: Int = 1,
  @ColumnInfo(name = "chapter") val chapterNumber: Int = 1,
  @ColumnInfo(name = "verse") val verseNumber: Int = 1,
  val verse: String = "In principio creavit Deus caelum et terram.",
  val version: String = "vul")
