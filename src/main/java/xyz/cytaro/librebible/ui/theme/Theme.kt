package xyz.cytaro.librebible.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The app's Material 3 theme, with the library's default colours, type and shapes.
 */
@Composable
fun LibreBibleTheme(content: @Composable () -> Unit) {
  MaterialTheme(content = content)
}
