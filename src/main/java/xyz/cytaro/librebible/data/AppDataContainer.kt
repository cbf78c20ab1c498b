package xyz.cytaro.librebible.data

import android.content.Context

/**
 * [AppContainer] implementação que fornece uma instância de [LibreBibleOfflineRepository].
 */
class AppDataContainer(private val context: Context) : AppContainer {
  /**
   * Implementação para [LibreBibleRepository] que precisa ser um singleton.
   *
   * [libreBibleRepository] é reposável e "preguiçoso".
   */
  override val libreBibleRepository: LibreBibleRepository by lazy {
    LibreBibleOfflineRepository(LibreBibleDatabase.getDatabase(context).libreBibleDao())
  }
}
