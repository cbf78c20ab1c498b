/*
 * Builds the app-wide dependency container when the application starts, before any activity can
 * read it.
 */
package xyz.cytaro.librebible

import android.app.Application
import xyz.cytaro.librebible.data.AppContainer
import xyz.cytaro.librebible.data.AppDataContainer

class LibreBibleApplication : Application() {

  lateinit var container: AppContainer

  override fun onCreate() {
    super.onCreate()
    container = AppDataContainer(this)
  }
}
