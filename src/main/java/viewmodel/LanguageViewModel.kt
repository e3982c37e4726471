package viewmodel

import androidx.lifecycle.MutableLiveData
import app.language.LanguageInfo
import com.selvevex.seemoreglass.base.BaseViewModel

class LanguageViewModel : BaseViewModel() {
    val languages = MutableLiveData<List<LanguageInfo>>()

    /**
     * Publishes the languages Strings translates into, in the order of its lists. dbColumn is the
     * code AppSettings.language stores; the project has no flag images, so icon is 0.
     */
    suspend fun loadLanguages() {
        languages.value = listOf(
            LanguageInfo("English", 0, "en_"),
            LanguageInfo("Español", 0, "es_"),
            LanguageInfo("Français", 0, "fr_"),
            LanguageInfo("한국어", 0, "ko_"),
            LanguageInfo("Deutsch", 0, "de_"),
            LanguageInfo("Italiano", 0, "it_")
        )
    }
}
