package app.di2

class ModuleContext() {

    val loader = ModuleLoader()

    /**
     * Defaults to true, so loads create instances unless this is turned off first.
     */
    var enabled: kotlin.Boolean = true

}
