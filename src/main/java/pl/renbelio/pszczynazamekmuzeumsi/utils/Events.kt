/*
 * Opens other apps through ACTION_VIEW intents: a given URL, the store page for a package, or
 * navigation in Google Maps. Each method builds a Uri from the given string and starts the
 * activity from the supplied context.
 */
package pl.renbelio.pszczynazamekmuzeumsi.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat

object Events {
    fun openUrl(context: Context, urlString:String) {
        try{
            val uri = Uri.parse(urlString)
            // If no app can handle the Uri, the failure is ignored and nothing is shown.
            ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, uri), null)
        }catch (e:ActivityNotFoundException){

        }
    }

    fun rateApp(context: Context, packageName: String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            ContextCompat.startActivity(context, goToMarket, null)
        } catch (e: ActivityNotFoundException) {
            // A missing store app is reported to the user with a long toast.
            Toast.makeText(context,"Impossible to find an application for the market", Toast.LENGTH_LONG).show()
        }

    }


    fun createNavigation(context: Context, coordinate: String) {
        val gmmIntentUri = Uri.parse("google.navigation:q=$coordinate")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Binding the intent to the Maps package means it resolves only when that app is
        // installed. This method has no catch, so ActivityNotFoundException reaches the caller.
        mapIntent.`package` = "com.google.android.apps.maps"
        ContextCompat.startActivity(context, mapIntent, null)

    }
}
