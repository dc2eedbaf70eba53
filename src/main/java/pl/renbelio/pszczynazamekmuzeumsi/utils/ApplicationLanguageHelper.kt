/*
 * Builds a context whose resources use a chosen language, wrapped with the app theme. wrap sets
 * the process default locale and writes it into the context's configuration, using setLocale on
 * Android N and later and the locale field before that. From Jelly Bean MR1 on it also sets layout
 * direction and creates a new configuration context; older versions update the resources in place.
 */
package pl.renbelio.pszczynazamekmuzeumsi.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.view.ContextThemeWrapper
import java.util.Locale
import pl.renbelio.pszczynazamekmuzeumsi.R

class ApplicationLanguageHelper(base: Context) :
    ContextThemeWrapper(base, R.style.AppTheme) {
    companion object {
        fun wrap(context: Context, language: String): ContextThemeWrapper {
            var wrappedContext = context
            val config = wrappedContext.resources.configuration

            // An empty code skips all locale work, and the original context is wrapped unchanged.
            if (language != "") {
                val locale = Locale(language)
                // The new default also affects locale-dependent formatting elsewhere, such as
                // String.format in Functions.convertByte.
                Locale.setDefault(locale)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    setSystemLocale(config, locale)
                else
                    setSystemLocaleLegacy(config, locale)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    config.setLayoutDirection(locale)
                    // createConfigurationContext returns a new context rather than changing the
                    // old one, so the result must be reassigned before wrapping.
                    wrappedContext = wrappedContext.createConfigurationContext(config)
                } else {
                    wrappedContext.resources.updateConfiguration(
                        config,
                        wrappedContext.resources.displayMetrics
                    )
                }
            }
            return ApplicationLanguageHelper(wrappedContext)
        }

        fun setSystemLocaleLegacy(config: Configuration, locale: Locale) {
            config.locale = locale
        }

        @TargetApi(Build.VERSION_CODES.N)
        fun setSystemLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }
    }

}
