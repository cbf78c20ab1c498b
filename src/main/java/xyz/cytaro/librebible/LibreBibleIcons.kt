package xyz.cytaro.librebible

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Holds the back icon lambda as one shared instance, so every caller reuses it instead of building
 * a new one.
 */
internal object LibreBibleIcons {
  // Ícone de voltar com a descrição de acessibilidade do botão.
  val backIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, stringResource(R.string.back_button))
  }
}
