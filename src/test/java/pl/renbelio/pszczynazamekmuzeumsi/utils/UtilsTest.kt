/*
 * Checks the helpers in Events, Functions, GetDrawable and BitmapScaler; JUnit makes a new
 * instance per test, so each test gets a fresh MainActivity as its context.
 */
package pl.renbelio.pszczynazamekmuzeumsi.utils

import android.content.Intent
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.renbelio.pszczynazamekmuzeumsi.MainActivity
import pl.renbelio.pszczynazamekmuzeumsi.R

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun openUrl() {
        Events.openUrl(activity, "https://example.org/")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/", intent.dataString)

        // With checkActivities(true), startActivity throws ActivityNotFoundException for an intent
        // no app resolves, so passing here shows openUrl catches that and starts nothing.
        shadowOf(activity.application).checkActivities(true)
        Events.openUrl(activity, "https://example.org/")
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun rateApp() {
        Events.rateApp(activity, activity.packageName)
        // Built from activity.packageName, so the application id is
        // pl.renbelio.pszczyna.audioguide rather than the source package.
        assertEquals("market://details?id=pl.renbelio.pszczyna.audioguide",
            shadowOf(activity).nextStartedActivity.dataString)
        assertNull(ShadowToast.getLatestToast())

        shadowOf(activity.application).checkActivities(true)
        Events.rateApp(activity, activity.packageName)
        // The same unresolved intent makes rateApp show this toast instead.
        assertEquals("Impossible to find an application for the market", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun createNavigation() {
        Events.createNavigation(activity, "49.9659,18.9393")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.apps.maps", intent.`package`)
        assertEquals("google.navigation:q=49.9659,18.9393", intent.dataString)
    }

    @Test
    fun convertByte() {
        // Values under 1024 stay whole Bytes; 1536 / 1024 = 1.5 gives "1.50 KB", and 2415919104 /
        // 1024³ = 2.25 gives "2.25 GB".
        assertEquals("1023 Bytes", Functions.convertByte(1023))
        assertEquals("1.50 KB", Functions.convertByte(1536))
        assertEquals("1.50 MB", Functions.convertByte(1572864))
        assertEquals("2.25 GB", Functions.convertByte(2415919104))
        assertEquals("1.00 TB", Functions.convertByte(1L shl 40))
    }

    @Test
    fun measureDistance() {
        // One degree of latitude at equal longitude is R·π/180 for radius R: 6378137 m × 0.0174533
        // ≈ 111319.5, while a 6371 km radius would give about 111195 and fail.
        assertEquals(111319.5, Functions.measureDistance(50.0, 19.0, 51.0, 19.0), 0.5)
    }

    @Test
    fun getVersionName() {
        assertEquals("Version 60.0.0", Functions.getVersionName(activity, activity.packageName))
        // A missing package gives a bare "0.0.0", without the "Version " prefix of the found case.
        assertEquals("0.0.0", Functions.getVersionName(activity, "no.such.package"))
    }

    @Test
    fun getIconFlag() {
        assertEquals(R.drawable.ic_flag_pl, GetDrawable.getIconFlag("pl"))
        // An unmatched code such as "EN" gives ic_flag_null instead of failing.
        assertEquals(R.drawable.ic_flag_null, GetDrawable.getIconFlag("EN"))
    }

    @Test
    fun bitmapScaler() {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // The aspect ratio is kept: 200×100 scaled to width 50 becomes 50×25, and scaled to height
        // 50 becomes 100×50.
        assertEquals(25, BitmapScaler.scaleToFitWidth(bitmap, 50).height)
        assertEquals(100, BitmapScaler.scaleToFitHeight(bitmap, 50).width)
    }
}
