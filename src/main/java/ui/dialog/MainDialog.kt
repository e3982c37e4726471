package ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.selvevex.seemoreglass.ui.main.MainActivity
import com.selvevex.seemoreglass.widget.RatingView
import resources.Strings

/**
 * The rate-us dialog: title, text and a RatingView. The score the user sets goes to callback.
 */
class MainDialog(activity: MainActivity) : Dialog(activity) {

    @JvmField
    var callback: ((Int) -> Unit)? = null

    init {
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val ratingView = RatingView(activity, null)
        // The RatingView reports the 0-based star; its score is the 1-based value.
        ratingView.onScoreChanged = { callback?.invoke(ratingView.score) }
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(padding, padding, padding, padding)
        root.addView(TextView(activity).apply {
            text = Strings.translate("dialog_eva_title")
            textSize = 18f
        })
        root.addView(TextView(activity).apply { text = Strings.translate("dialog_eva_content") })
        root.addView(ratingView)
        setContentView(root)
    }
}
