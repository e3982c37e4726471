package ads

/**
 * Ad init settings built in App; appKey is the MAX SDK key.
 */
class AdConfig(builder: Builder, @Suppress("UNUSED_PARAMETER") marker: Any?) {
    val appKey: String = builder.appKey

    class Builder {
        var adUnit: String = ""
        var appKey: String = ""
        var region: String = ""
        var extra: String = ""
        var testMode: Boolean = false
    }
}
