package ads

/**
 * Show-result callbacks, built with a kind number. Kind 1 hands the result of a shown
 * interstitial on to the wrapped listener.
 */
class ShowCallback(private val listener: (Boolean) -> Unit, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        when (kind) {
            1 -> listener(shown)
        }
    }
}
