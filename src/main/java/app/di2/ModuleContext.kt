package app.di2

class ModuleContext() {

    val loader = ModuleLoader()

    /**
     * Defaults to true, so loads may replace existing mappings unless this is turned off first.
     */
    var enabled: kotlin.Boolean = true

}
