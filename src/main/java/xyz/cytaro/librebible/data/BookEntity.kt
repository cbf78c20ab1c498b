/*
 * Row of the books table, keyed by book number, with full and short names.
 */
package xyz.cytaro.librebible.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "books")
data class BookEntity(
  val name: String = "Genesis",
  val shortName: String = "Gen",
  @PrimaryKey val bookNumber: Int = 1)
