package app.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.authorization.SecondPageClickListener

/**
 * A message with one button (e.g. the texts update_finish_tips and update_finish_restart); the
 * button closes the dialog through SecondPageClickListener.
 */
class PromptDialog(context: Context, message: String, button: String) : Dialog(context) {
    init {
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        root.addView(TextView(context).apply { text = message })
        root.addView(Button(context).apply {
            text = button
            setOnClickListener(SecondPageClickListener(this@PromptDialog, 3))
        })
        setContentView(root)
    }
}
