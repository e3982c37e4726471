package languagelist

import app.language.LanguageInfo
import app.settings.AppSettings
import com.selvevex.seemoreglass.ui.language.SelectLanguageActivity

class LanguageAdapterListener(val activity: SelectLanguageActivity) : Function1<List<LanguageInfo>, Unit> {
    /**
     * Puts the loaded languages into the grid with the saved one marked (-1 marks none).
     */
    override fun invoke(languages: List<LanguageInfo>) {
        activity.adapter.selectedPosition = AppSettings.currentLanguagePosition()
        activity.adapter.setList(languages)
    }
}
