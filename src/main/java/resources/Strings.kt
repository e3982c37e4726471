/*
 * Supplies UI text in six languages from in-memory lists and picks one by the language held in
 * AppSettings. Six parallel lists of translations sit beside a keys list of the same length, 27
 * entries each. A key's index in keys is the index read from the chosen language list. translate
 * is the only lookup: it finds the key's position, chooses a list from AppSettings.language, and
 * returns that list's entry. Adding or reordering a string therefore means changing keys and every
 * language list at the same position together.
 */
package resources

import app.settings.AppSettings

/**
 * Being an object, the lists are built once, on first access, and shared by every caller.
 */
object Strings {


    /**
     * English texts, also the fallback list for any language value not matched in translate; entry
     * 0 pairs with the key "language" and entry 26 with "loading".
     */
    val english: List<String> = listOf(
        *arrayOf<String>(
            "Language",
            "Save",
            "Permission",
            "This app uses camera for magnification and needs the camera permission to work properly.",
            "Allow access",
            "CONTINUE",
            "next",
            "START",
            "Policy",
            "Rate us",
            "RESTART",
            "Please restart to apply the update",
            "showing ads...",
            "Device not supported",
            "Ad",
            "Zoom in/Zoom out",
            "A magnifying glass is often the best choice when reading newspapers and small size words.",
            "Shooting",
            "Record what you see, but magnify it X10.",
            "Save at any time",
            "You can see the pictures you have seen before at any time.",
            "Try it now!",
            "Do you like this app?",
            "Please give us 5 stars if you love this app. Thank you so much!",
            "Success,Thank you for your rate",
            "You don\'t have an app market installed, not even a browser!",
            "Loading"
        )
    )

    /**
     * Spanish texts, chosen when AppSettings.language is "es_"; they are kept in the same order as
     * keys, so for example index 6 here answers "next".
     */
    val spanish: List<String> = listOf(
        *arrayOf<String>(
            "Idioma",
            "Salvar",
            "Permiso",
            "Esta aplicación usa la cámara para la ampliación y necesita el permiso de la cámara para funcionar correctamente.",
            "Permitir el acceso",
            "SEGUIR",
            "próximo",
            "COMIENZO",
            "Política",
            "Nos califica",
            "REANUDAR",
            "Reinicie para aplicar la actualización.",
            "mostrando anuncios...",
            "Dispositivo no compatible",
            "Anuncio",
            "Ampliar reducir",
            "Una lupa suele ser la mejor opción para leer periódicos y palabras de tamaño pequeño.",
            "Tiroteo",
            "Registre lo que ve, pero amplíelo X10.",
            "Guardar en cualquier momento",
            "Puede ver las imágenes que ha visto antes en cualquier momento.",
            "¡Pruebalo ahora!",
            "¿Te gusta esta app?",
            "Danos 5 estrellas si te gusta esta aplicación. ¡Muchas gracias!",
            "Éxito, gracias por su tarifa",
            "No tienes un mercado de aplicaciones instalado, ¡ni siquiera un navegador!",
            "Carga"
        )
    )

    /**
     * French texts, chosen for "fr_"; apostrophes are escaped with a backslash, which in a Kotlin
     * string literal still yields a plain apostrophe.
     */
    val french: List<String> = listOf(
        *arrayOf<String>(
            "Langue",
            "Sauver",
            "Autorisation",
            "Cette application utilise l\'appareil photo pour le grossissement et a besoin de l\'autorisation de l\'appareil photo pour fonctionner correctement.",
            "Permettre l\'accès",
            "CONTINUEZ",
            "suivant",
            "DÉBUT",
            "Politique",
            "Évaluez nous",
            "REDÉMARRAGE",
            "Veuillez redémarrer pour appliquer la mise à jour",
            "diffusion d\'annonces...",
            "Dispositif non pris en charge",
            "Un d",
            "Zoom avant Zoom arrière",
            "Une loupe est souvent le meilleur choix lors de la lecture de journaux et de mots de petite taille.",
            "Tournage",
            "Enregistrez ce que vous voyez, mais agrandissez-le X10.",
            "Économisez à tout moment",
            "Vous pouvez voir les images que vous avez vues auparavant à tout moment.",
            "Essayez-le maintenant!",
            "Aimez-vous cette application?",
            "Veuillez nous donner 5 étoiles si vous aimez cette application. Merci beaucoup!",
            "Succès, merci pour votre taux",
            "Vous n\'avez pas installé de marché d\'applications, pas même de navigateur!",
            "Chargement"
        )
    )

    /**
     * Korean texts, chosen for "ko_", with the same 27 positions as keys.
     */
    val korean: List<String> = listOf(
        *arrayOf<String>(
            "언어",
            "구하다",
            "허가",
            "이 앱은 확대를 위해 카메라를 사용하며 제대로 작동하려면 카메라 권한이 필요합니다.",
            "액세스 허용",
            "계속하다",
            "다음",
            "시작",
            "정책",
            "우리를 평가",
            "재시작",
            "업데이트를 적용하려면 다시 시작하세요.",
            "광고 게재...",
            "지원되지 않는 장치",
            "기원 후",
            "확대/축소",
            "돋보기는 종종 신문이나 작은 글자를 읽을 때 가장 좋은 선택입니다.",
            "촬영",
            "보이는 것을 기록하되 X10으로 확대합니다.",
            "언제든지 저장",
            "이전에 본 사진을 언제든지 볼 수 있습니다.",
            "지금 사용해 보세요!",
            "이 앱이 마음에 드십니까?",
            "이 앱이 마음에 든다면 별 5개를 주세요. 정말 고맙습니다!",
            "성공, 평가해 주셔서 감사합니다",
            "앱 마켓이 설치되어 있지 않고 브라우저도 없습니다!",
            "로드"
        )
    )

    /**
     * German texts, chosen for "de_"; the list is read only by position, so an entry's wording has
     * no bearing on which key it answers.
     */
    val german: List<String> = listOf(
        *arrayOf<String>(
            "Sprache",
            "Speichern",
            "Erlaubnis",
            "Diese App verwendet die Kamera zur Vergrößerung und benötigt die Kameraberechtigung, um ordnungsgemäß zu funktionieren.",
            "Erlauben den Zugriff",
            "FORTSETZEN",
            "nächste",
            "ANFANG",
            "Politik",
            "Bewerten Sie uns",
            "NEU STARTEN",
            "Bitte starten Sie neu, um das Update anzuwenden",
            "Anzeigen anzeigen...",
            "Gerät nicht unterstützt",
            "Anzeige",
            "Hineinzoomen herauszoomen",
            "Eine Lupe ist oft die beste Wahl beim Lesen von Zeitungen und kleinen Wörtern.",
            "Schießen",
            "Zeichnen Sie auf, was Sie sehen, aber vergrößern Sie es X10.",
            "Speichern Sie jederzeit",
            "Sie können sich die Bilder, die Sie zuvor gesehen haben, jederzeit ansehen.",
            "Probieren Sie es jetzt!",
            "Magst du diese App?",
            "Bitte geben Sie uns 5 Sterne, wenn Sie diese App lieben. Ich danke dir sehr!",
            "Erfolg, vielen Dank für Ihren Preis",
            "Sie haben keinen App-Markt installiert, nicht einmal einen Browser!",
            "Laden"
        )
    )

    /**
     * Italian texts, chosen for "it_"; some entries match the English text, such as "START" and
     * "RESTART" at indexes 7 and 10.
     */
    val italian: List<String> = listOf(
        *arrayOf<String>(
            "Lingua",
            "Salva",
            "Permesso",
            "Questa applicazione utilizza la fotocamera per l\'ingrandimento e ha bisogno del permesso della fotocamera per funzionare correttamente.",
            "Consenti accesso",
            "CONTINUA",
            "successivo",
            "START",
            "Politica",
            "Valutaci",
            "RESTART",
            "Riavvia per applicare l\'aggiornamento",
            "mostrare annunci...",
            "Dispositivo non supportato",
            "Pubblicità",
            "Zoom in/zoom out",
            "Una lente d\'ingrandimento è spesso la scelta migliore quando si leggono giornali e parole di piccole dimensioni.",
            "Sparare",
            "Registra quello che vedi, ma ingrandilo X10.",
            "Salva in qualsiasi momento",
            "Puoi vedere le immagini che hai visto prima in qualsiasi momento.",
            "Prova subito!",
            "Ti piace questa app?",
            "Si prega di darci 5 stelle se amate questa applicazione. Grazie mille!",
            "Successo, Grazie per il vostro tasso",
            "Non hai installato un mercato di app, nemmeno un browser!",
            "Caricamento"
        )
    )

    // The position of a key selects the entry at the same position in each language list.
    val keys: List<String> = listOf(
        *arrayOf<String>(
            "language",
            "save",
            "permission",
            "permission_content",
            "allow_access",
            "pms_continue",
            "next",
            "start",
            "policy",
            "rate_us",
            "update_finish_restart",
            "update_finish_tips",
            "ad_loading",
            "device_not_support",
            "ad_attribution",
            "guide1_title",
            "guide1_content",
            "guide2_title",
            "guide2_content",
            "guide3_title",
            "guide3_content",
            "guide4_title",
            "dialog_eva_title",
            "dialog_eva_content",
            "rate_success",
            "no_market_no_browser_tips",
            "loading"
        )
    )


    /**
     * Returns the text for key in the current language, or an empty string when key is null or not
     * in keys; it holds no state, so the result follows AppSettings.language at the moment of the
     * call.
     */
    fun translate(key: String?): String {
        // indexOf compares with equals and returns the first match, or -1 for a null or unknown
        // key; for example "rate_us" gives 9.
        val position: Int = keys.indexOf(key)
        // Returning early keeps the -1 from reaching texts[position], which would throw
        // IndexOutOfBoundsException.
        if (position < 0) {
            return ""
        }
        // The language is read on every call rather than cached, so a change in AppSettings
        // applies to the next lookup.
        val currentLocale: String = AppSettings.language
        // The match is on exact strings such as "fr_" with the trailing underscore; any other
        // value, including one like "fr" without it, falls to english.
        val texts: List<String> =

            when (currentLocale) {
                "fr_" -> french
                "de_" -> german
                "es_" -> spanish
                "it_" -> italian
                "ko_" -> korean
                else -> english
            }
        // Worked example: translate("next") finds position 6; with AppSettings.language equal to
        // "de_" the german list is chosen and "nächste" is returned, while "xx_" would return
        // "next". position is always in range here because every list has as many entries as keys.
        return texts[position]
    }
}
