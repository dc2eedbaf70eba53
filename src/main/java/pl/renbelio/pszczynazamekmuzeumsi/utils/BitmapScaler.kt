/*
 * Resizes a bitmap to a target width or height, keeping its aspect ratio and using filtering.
 */
package pl.renbelio.pszczynazamekmuzeumsi.utils

import android.graphics.Bitmap

object BitmapScaler {

    fun scaleToFitWidth(b: Bitmap, width: Int): Bitmap {
        // For example, a 400x300 bitmap at width 200 gives a factor of 0.5 and a height of 150;
        // toInt truncates any fraction.
        val factor = width / b.width.toFloat()
        return Bitmap.createScaledBitmap(b, width,
            (b.height * factor).toInt(), true)
    }

    fun scaleToFitHeight(b: Bitmap, height: Int): Bitmap {
        val factor = height / b.height.toFloat()
        return Bitmap.createScaledBitmap(b, (b.width * factor).toInt(),
            height, true)
    }
}
