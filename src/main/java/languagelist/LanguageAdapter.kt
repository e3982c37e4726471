package languagelist

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.language.LanguageInfo
import com.selvevex.seemoreglass.R
import com.selvevex.seemoreglass.base.BaseAdapter
import com.selvevex.seemoreglass.base.VBViewHolder

/**
 * Grid of the languages; the chosen one is highlighted and a tap goes to onItemSelected.
 */
class LanguageAdapter : BaseAdapter<LanguageInfo, ViewBinding>() {

    /**
     * Position of the chosen language; -1 while none is chosen. Setting it redraws the list.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemSelected: ((Int) -> Unit)? = null

    /**
     * Each item is one TextView: the language's name, with its flag in front when it has one.
     */
    override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val item = TextView(parent.context)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        item.setPadding(padding, padding, padding, padding)
        item.gravity = Gravity.CENTER
        return ViewBinding { item }
    }

    override fun convert(holder: VBViewHolder<ViewBinding>, item: LanguageInfo) {
        val view = holder.binding.root as TextView
        val position = data.indexOf(item)
        val selected = position == selectedPosition
        view.text = item.language
        view.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
        view.setTextColor(if (selected) Color.WHITE else Color.BLACK)
        view.setBackgroundColor(if (selected) ContextCompat.getColor(view.context, R.color.purple) else Color.TRANSPARENT)
        view.setOnClickListener { onItemSelected?.invoke(position) }
    }
}
