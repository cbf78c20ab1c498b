/*
 * Drives the whole reading flow on one navigation graph: a list of books, a grid of chapter
 * numbers for the chosen book, and the verses of the chosen chapter. Each tap builds a route
 * string carrying the book short name and chapter number, and the next destination reads them back
 * from its arguments. One view model instance is passed to every screen, and each screen collects
 * a database flow from it, starting from an empty list. The top bar works out its title from the
 * current back stack entry.
 */
package xyz.cytaro.librebible

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import xyz.cytaro.librebible.data.BookEntity
import xyz.cytaro.librebible.ui.AppViewModelProvider
import xyz.cytaro.librebible.ui.LibreBibleViewModel

/**
 * Constant names double as the first segment of every route string, so renaming one changes the
 * routes and the valueOf lookup in the app bar along with them.
 */
enum class LibreBibleScreen {
  Books,
  Chapters,
  Verses
}

/**
 * Shows the app name alone on the book list, and on deeper screens the app name followed by the
 * book short name and, when there is one, the chapter number. The back arrow is drawn only when
 * the caller reports a screen to return to.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibreBibleAppBar(
    backStackEntry: NavBackStackEntry?,
    canNavigateBack: Boolean,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The first route segment names the current screen
    val screen = LibreBibleScreen.valueOf(
        (backStackEntry?.destination?.route ?: LibreBibleScreen.Books.name).split("/").first()
    )
    // destination.route holds the route pattern, not the filled path: on the verses screen it
    // reads Verses/{shortname}/{chapter}, whose first segment Verses picks the enum constant. With
    // no entry yet, Books is assumed, and a first segment that names no constant would make
    // valueOf throw.
    TopAppBar(
        title = {
            when (screen) {
                LibreBibleScreen.Books -> {
                    Text(text = stringResource(R.string.app_name))
                }

                else -> {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        val shortName = backStackEntry?.arguments?.getString("shortname")
                        // The chapters route has no chapter argument, so getInt yields 0 and the
                        // title shows only the short name, e.g. Gen; on Verses/Gen/3 it shows Gen
                        // 3.
                        val chapterNumber = backStackEntry?.arguments?.getInt("chapter") ?: 0
                        val bookAndChapter = "$shortName${
                            if (chapterNumber > 0) " $chapterNumber" else ""
                        }"
                        Text(text = stringResource(R.string.app_name), )
                        Spacer(modifier = Modifier.size(8.dp))
                        Text(text = bookAndChapter)
                    }
                }
            }
        },
        navigationIcon = {
            if (canNavigateBack) {
                IconButton(onClick = navigateUp) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            }
        },
        modifier = modifier
    )
}

/**
 * Hosts the scaffold and the navigation graph; the default view model is created through the app's
 * factory, and that same instance is handed to all three destinations.
 */
@Composable
fun LibreBibleApp(
    navController: NavHostController = rememberNavController(),
    viewModel: LibreBibleViewModel = viewModel(factory = AppViewModelProvider.Factory)
) {
    // Reading the entry as state recomposes the top bar on every navigation, so its title and back
    // arrow follow the current screen.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Back navigation is offered whenever a previous back stack entry exists, so the start screen
    // shows no arrow.
    Scaffold(
        topBar = {
            LibreBibleAppBar(
                backStackEntry = backStackEntry,
                canNavigateBack = navController.previousBackStackEntry != null,
                navigateUp = { navController.navigateUp() }
            )
        }
    ) { innerPadding ->

        NavHost(
            navController = navController,
            startDestination = LibreBibleScreen.Books.name,
            modifier = Modifier.padding(innerPadding)
        ) {
            // Tapping a book pushes Chapters/<shortName>, e.g. Chapters/Gen, inserting the short
            // name into the path as it is.
            composable(route = LibreBibleScreen.Books.name) {
                BooksList(
                    onBookClick = { book ->
                        navController.navigate("${LibreBibleScreen.Chapters.name}/${book.shortName}")
                    },
                    viewModel = viewModel
                )
            }
            composable(
                route = "${LibreBibleScreen.Chapters.name}/{shortname}",
                arguments = listOf(navArgument("shortname") { type = NavType.StringType })
            ) {
                val shortName = it.arguments?.getString("shortname")
                // A missing short name ends in an exception rather than an empty chapter grid.
                if (shortName != null) {
                    Chapters(
                        shortName = shortName,
                        onChapterClick = { chapter ->
                            navController.navigate("${LibreBibleScreen.Verses.name}/$shortName/$chapter")
                        },
                        viewModel = viewModel
                    )
                } else {
                    throw Exception("Short name is needed")
                }
            }
            composable(
                route = "${LibreBibleScreen.Verses.name}/{shortname}/{chapter}",
                arguments = listOf(
                    navArgument("shortname") { type = NavType.StringType },
                    navArgument("chapter") { type = NavType.IntType }
                )
            ) { backStackEntry ->
                val shortName = backStackEntry.arguments?.getString("shortname") ?: "GEN"
                // Unlike the chapters route, missing arguments here fall back to GEN and chapter 1
                // instead of failing.
                val chapter = backStackEntry.arguments?.getInt("chapter") ?: 1
                Verses(shortName = shortName, chapter = chapter, viewModel = viewModel)
            }
        }
    }

}

/**
 * Lists every book from the database as a full-width card showing its name on one line, handing
 * the tapped book to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BooksList(
    modifier: Modifier = Modifier,
    onBookClick: (BookEntity) -> Unit,
    viewModel: LibreBibleViewModel
) {
    // The empty initial value means the first frame shows no books; the list fills once the flow
    // emits.
    val booksList by viewModel.allBooks.collectAsState(listOf())
    LazyColumn {
        items(items = booksList) { book ->
            Card(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                onClick = { onBookClick(book) }
            ) {
                Text(
                    text = book.name,
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    fontFamily = FontFamily.Serif,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }

}

/**
 * Shows the chapter numbers of one book as a grid of cards and passes the tapped number to the
 * caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Chapters(
    shortName: String,
    onChapterClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LibreBibleViewModel
) {
    val chaptersList by viewModel.getChaptersByBookShortName(shortName)
        .collectAsState(listOf())
    // Adaptive columns fit as many cells of at least 64 dp as the width allows: a 360 dp wide grid
    // gets 5 columns, since 360 / 64 = 5.6 rounds down.
    LazyVerticalGrid(
        modifier = Modifier.fillMaxWidth(),
        columns = GridCells.Adaptive(64.dp)
    ) {
        items(chaptersList) { chapter ->
            Card(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                onClick = { onChapterClick(chapter) }
            ) {
                Text(
                    text = chapter.toString(),
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    fontFamily = FontFamily.Serif,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Lists the verses of one chapter, each row a fixed-width verse number beside its text, with a
 * small gap after each row.
 */
@Composable
fun Verses(
    shortName: String,
    chapter: Int,
    viewModel: LibreBibleViewModel,
    modifier: Modifier = Modifier
) {
    val versesList by viewModel.getVersesByBookShortNameAndChapter(shortName, chapter)
        .collectAsState(listOf())
    LazyColumn {
        items(items = versesList) { verse ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // A fixed 32 by 16 dp box puts every verse text at the same indent whatever the
                // number of digits.
                Box(
                    modifier = Modifier.width(32.dp).height(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = verse.verse.toString(),
                        textAlign = TextAlign.Center,
                        fontFamily = FontFamily.Serif,
                        fontWeight = FontWeight.Bold
                    )
                }
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    text = verse.text,
                    textAlign = TextAlign.Left,
                )
            }
            // The spacer belongs to the same item as the row, so the gap follows every verse, the
            // last one included.
            Spacer(modifier = Modifier.size(4.dp))
        }
    }
}
