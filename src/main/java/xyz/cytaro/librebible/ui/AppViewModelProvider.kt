package xyz.cytaro.librebible.ui

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import xyz.cytaro.librebible.LibreBibleApplication

/**
 * Creates the app's view models with the repository of the running [LibreBibleApplication].
 */
object AppViewModelProvider {
  val Factory = viewModelFactory {
    initializer {
      // The cast requires the running Application to be LibreBibleApplication; any other
      // application class throws ClassCastException here.
      val application = this[AndroidViewModelFactory.APPLICATION_KEY] as LibreBibleApplication
      LibreBibleViewModel(application.container.libreBibleRepository)
    }
  }
}
