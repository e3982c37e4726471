package languagelist

import app.settings.AppSettings
import com.selvevex.seemoreglass.ui.language.SelectLanguageActivity
import resources.Strings

class LanguageSelectionListener(val activity: SelectLanguageActivity) : Function1<Int, Unit> {
    /**
     * Saves the tapped language and its position, then reveals Next; revealNextButton acts only
     * while nothing was selected, so the position is marked after it. The title is translated again.
     */
    override fun invoke(position: Int) {
        AppSettings.language = activity.adapter.data[position].dbColumn
        AppSettings.currentLanguagePosition = position
        activity.revealNextButton()
        activity.adapter.selectedPosition = position
        activity.binding.tvTitle.text = Strings.translate("language")
    }
}
