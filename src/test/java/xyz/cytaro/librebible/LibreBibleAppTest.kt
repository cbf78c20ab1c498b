/*
 * Drives the real activity through its three screens: the book list, a book's chapters and a
 * chapter's verses. It navigates by tapping visible text and the "Back" content description, then
 * checks what appears. Each lookup by text first waits up to five seconds for a matching node. The
 * verse test also checks layout: each verse number shares its top edge with its verse and ends to
 * the left of it.
 */
package xyz.cytaro.librebible

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Runs MainActivity as the app starts, on the bundled database, through each screen's job.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class LibreBibleAppTest {
  @get:Rule
  val composeTestRule = createAndroidComposeRule<MainActivity>()

  /**
   * These are the three verses expected for Genesis chapter 2. Index 0 pairs with the number label
   * "1", index 1 with "2", and so on.
   */
  private val genesis2 = listOf(
    "Igitur perfecti sunt caeli et terra, et omnis ornatus eorum.",
    "Complevitque Deus die septimo opus suum quod fecerat: et requievit die septimo ab universo opere quod patrarat.",
    "Et benedixit diei septimo, et sanctificavit illum: quia in ipso cessaverat ab omni opere suo quod creavit Deus ut faceret.")

  private fun tap(text: String) {
    composeTestRule.waitUntilAtLeastOneExists(hasText(text), 5_000)
    composeTestRule.onNodeWithText(text).performClick()
  }

  private fun assertShown(vararg texts: String) = texts.forEach {
    composeTestRule.waitUntilAtLeastOneExists(hasText(it), 5_000)
    composeTestRule.onNodeWithText(it).assertIsDisplayed()
  }

  @Test
  fun startListsTheBooksUnderTheAppName() {
    assertShown("LibreBible", "Genesis", "Exodus", "Leviticus")
    // The first screen has nothing to return to, so no Back button may exist.
    composeTestRule.onNodeWithContentDescription("Back").assertDoesNotExist()
  }

  @Test
  fun openingABookShowsItsChaptersAndShortName() {
    tap("Genesis")
    // "Gen" is the short name from the bundled data, shown alongside the chapter numbers.
    assertShown("1", "2", "Gen")
    composeTestRule.onNodeWithContentDescription("Back").assertIsDisplayed()
  }

  @Test
  fun openingAChapterShowsItsVersesEachBesideItsNumber() {
    tap("Genesis")
    tap("2")
    assertShown("Gen 2", *genesis2.toTypedArray())
    genesis2.forEachIndexed { index, text ->
      val number = composeTestRule.onNodeWithText("${index + 1}").getBoundsInRoot()
      val verse = composeTestRule.onNodeWithText(text).getBoundsInRoot()
      assertEquals(number.top, verse.top)
      assertTrue(number.right <= verse.left)
    }
  }

  @Test
  fun backReturnsFromVersesToChaptersToBooks() {
    tap("Exodus")
    tap("1")
    assertShown("Exo 1")
    composeTestRule.onNodeWithContentDescription("Back").performClick()
    assertShown("Exo", "2")
    // This is a line of Exodus 1, and it must be gone, which shows that Back left the verses
    // screen entirely.
    composeTestRule.onNodeWithText("Ruben, Simeon, Levi, Judas,").assertDoesNotExist()
    composeTestRule.onNodeWithContentDescription("Back").performClick()
    assertShown("LibreBible", "Genesis", "Leviticus")
    composeTestRule.onNodeWithContentDescription("Back").assertDoesNotExist()
  }
}
