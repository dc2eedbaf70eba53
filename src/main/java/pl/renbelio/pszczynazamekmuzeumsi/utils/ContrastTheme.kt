/*
 * Applies high-contrast colours to the views it is given when the contrast preference is on. Both
 * methods touch only non-null views and swallow every exception and error. A null preference or a
 * missing resource therefore leaves the views as they are instead of crashing.
 */
package pl.renbelio.pszczynazamekmuzeumsi.utils

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import pl.renbelio.pszczynazamekmuzeumsi.Preferences.Preferences
import pl.renbelio.pszczynazamekmuzeumsi.R

object ContrastTheme {

    fun enableContrast(view_bottom_panel: View?,
                       view_last_played_panel: LinearLayout?,
                       context: Context,
                       preferences: Preferences) {
        try {

            // If contrast is null, !! throws here, and the catch below turns that into no change.
            if (preferences.contrast!!) {
                view_bottom_panel?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.button_contrast_primary_dark))
                view_last_played_panel?.setBackgroundColor(context.resources.getColor(R.color.contrastBackgroundColorPrimaryDark))
            }

        } catch (e: Error) {
        } catch (e: Exception) {
        }

    }

    fun setTextContrast(tv_repeat: Button?,
                                context: Context,
                                     preferences: Preferences) {
        try {
            if (preferences.contrast!! ) {
                // Only the button's text colour changes here; panel backgrounds are set by
                // enableContrast.
                tv_repeat?.setTextColor(context.resources.getColor(R.color.contrastColorPrimaryDark))
            }
        } catch (e: Error) {
        } catch (e: Exception) {
        }
    }
}
