/*
 * Wraps the private "preferences" SharedPreferences file for the contrast and language choices;
 * the setters save with apply, which writes asynchronously.
 */
package pl.renbelio.pszczynazamekmuzeumsi.Preferences

import android.content.Context

class Preferences(context: Context) {
    private val preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    /**
     * Setting null stores false, so reading never gives null.
     */
    var contrast: Boolean?
        get() = preferences.getBoolean("contrast", false)
        set(value) = preferences.edit().putBoolean("contrast", value == true).apply()

    /** "" keeps the device's language. */
    var language: String
        get() = preferences.getString("language", "")!!
        set(value) = preferences.edit().putString("language", value).apply()
}
