package xyz.cytaro.librebible.data

/**
  * Container de dependência no nível do aplicativo.
 */
interface AppContainer {
  /**
   * The single entry point through which screens reach Bible data.
   */
  val libreBibleRepository: LibreBibleRepository
}
