package app.di

class ModuleContext() {

    val loader = ModuleLoader()

    /**
     * Defaults to true, so loads may replace existing mappings unless this is turned off first.
     */
    var allowOverride: kotlin.Boolean = true

}
