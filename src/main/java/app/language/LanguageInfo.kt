/*
 * Holds a mutable language name, integer icon and database column name.
 */
package app.language

class LanguageInfo(language: String, icon: Int, dbColumn: String) {

    var language: String = language
    var icon: Int = icon
    var dbColumn: String = dbColumn

    /**
     * For example: Language{language='en', icon=5, dbColumn='col'}.
     */
    override fun toString(): String {
        return "Language{" +
            "language='" + language + '\'' +
            ", icon=" + icon +
            ", dbColumn='" + dbColumn + '\'' +
            '}'
    }
}
