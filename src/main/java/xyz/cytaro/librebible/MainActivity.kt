/*
 * Sets the activity's Compose content to the app theme wrapping a full-screen surface in the
 * theme's background colour. Inside it the reader runs with its default navigation controller and
 * the view model made by its factory.
 */
package xyz.cytaro.librebible

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import xyz.cytaro.librebible.ui.theme.LibreBibleTheme

class MainActivity : ComponentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
        LibreBibleTheme {
            // A superfície contêiner usando a cor de fundo do tema
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background) {
                LibreBibleApp()
            }
        }
    }
  }
}
