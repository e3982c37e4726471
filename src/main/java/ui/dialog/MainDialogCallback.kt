package ui.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.settings.AppSettings
import com.selvevex.seemoreglass.ui.main.MainActivity
import resources.Strings

class MainDialogCallback(val dialog: MainDialog, val activity: MainActivity) : Function1<Int, Unit> {
    /**
     * Four or five stars open the store page; fewer show the thank-you text. The dialog closes
     * either way.
     */
    override fun invoke(score: Int) {
        AppSettings.isConfirmEva = true
        if (score >= 4) openStorePage() else toast("rate_success")
        dialog.dismiss()
    }

    /**
     * Tries the app market, then a browser; with neither the no-market text shows.
     */
    private fun openStorePage() {
        val id = activity.packageName
        for (uri in arrayOf("market://details?id=$id", "https://play.google.com/store/apps/details?id=$id")) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                return
            } catch (e: ActivityNotFoundException) {
            }
        }
        toast("no_market_no_browser_tips")
    }

    private fun toast(key: String) = Toast.makeText(activity, Strings.translate(key), Toast.LENGTH_SHORT).show()
}
