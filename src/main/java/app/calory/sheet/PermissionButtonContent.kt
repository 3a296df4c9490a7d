package app.calory.sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.toUpperCase
import com.ralvotia.calory.R
import java.util.Locale
import androidx.compose.ui.text.intl.Locale as ComposeLocale

/**
 * The three labels differ only in the locale used for upper-casing. The root locale gives the same
 * result on every device, while the default and Compose locales follow language rules, e.g.
 * Turkish "i" becomes "İ".
 */
object PermissionButtonContent {
    /** "Go to settings" label, upper-cased with the root locale */
    val GO_TO_SETTINGS: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.str_go_to_settings).uppercase(),
            color = colorResource(R.color.white),
        )
    }

    /** "Allow" label, upper-cased with the default locale */
    val ALLOW_DEFAULT_LOCALE: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.str_allow).uppercase(Locale.getDefault()),
            color = colorResource(R.color.white),
        )
    }

    /** "Allow" label, upper-cased with the current Compose locale */
    val ALLOW_LOCALE_TAG: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.str_allow).toUpperCase(ComposeLocale.current),
            color = colorResource(R.color.white),
        )
    }
}
