/*
 * Holds shared helpers: readable byte sizes, distance between two coordinates, the version label
 * and a pair of panel slide animations. slideUp makes the wrap, body and background visible, then
 * slides the panel up from one full height below its place. slideDown slides it back out and hides
 * the same three views after the 500 ms animation.
 */
package pl.renbelio.pszczynazamekmuzeumsi.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.view.View
import android.view.animation.TranslateAnimation
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import pl.renbelio.pszczynazamekmuzeumsi.R

object Functions {

    /**
     * Units step by 1024, and values show two decimals in the default locale. For example, 1536
     * gives "1.50 KB", or "1,50 KB" where the comma is the decimal separator. Negative sizes fall
     * into the first branch and print as bytes.
     */
    fun convertByte(size: Long): String {
        val kb = 1024L
        val mb = kb * 1024L
        val gb = mb * 1024L
        val tb = gb * 1024L
        val dKB = size / kb.toDouble()
        val dMB = dKB / kb
        val dGB = dMB / kb
        val dTB = dGB / kb

        return when {
            size < kb -> size.toString() + " Bytes"
            size >= kb && size < mb -> "${String.format("%.2f", dKB)} KB"
            size in mb..(gb - 1) -> "${String.format("%.2f", dMB)} MB"
            size in gb..(tb - 1) -> "${String.format("%.2f", dGB)} GB"
            size >= tb -> "${String.format("%.2f", dTB)} TB"
            else -> ""
        }
    }

    fun measureDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double { // generally used geo measurement function
        val R = 6378.137 // Radius of earth in KM

        // Haversine method: a is the squared half-chord from the radian differences, and c is the
        // angular distance. Points one degree of latitude apart give c ≈ 0.017453, or about
        // 111,319 m.
        val dLat = lat2 * Math.PI / 180 - lat1 * Math.PI / 180
        val dLon = lon2 * Math.PI / 180 - lon1 * Math.PI / 180

        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(lat1 * Math.PI / 180) *
                cos(lat2 * Math.PI / 180) *
                sin(dLon / 2) *
                sin(dLon / 2)

        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        // distance in meters
        return c * R * 1000
    }

    fun getVersionName(context: Context, packageName: String): String {
        return try {
            // An unknown package name returns the bare "0.0.0", without the app_version prefix.
            val pInfo = context.packageManager.getPackageInfo(packageName, 0)
            "${context.getString(R.string.app_version)} ${pInfo.versionName}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "0.0.0"
        }
    }



    fun slideUp(view: View,
                wrap: View,
                body: View,
                background: View) {

        wrap.visibility = View.VISIBLE
        body.visibility = View.VISIBLE
        background.visibility = View.VISIBLE

        // Starting one view-height below its position, the panel moves into place, and fillAfter
        // keeps it there after the animation ends.
        val animate = TranslateAnimation(
            0f,                 // fromXDelta
            0f,                 // toXDelta
            view.height.toFloat(),  // fromYDelta
            0f)                // toYDelta
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    fun slideDown(view: View,
                  wrap: View,
                  body: View,
                  background: View) {

        val animate = TranslateAnimation(
            0f,                 // fromXDelta
            0f,                 // toXDelta
            0f,                 // fromYDelta
            view.height.toFloat()) // toYDelta
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)

        // The delay matches the 500 ms animation, so the views are hidden only after the slide-out
        // finishes; change both values together.
        Handler().postDelayed({
            wrap.visibility = View.GONE
            body.visibility = View.GONE
            background.visibility = View.GONE
        }, 500)

    }

}
