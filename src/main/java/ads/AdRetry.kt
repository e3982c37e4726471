package ads

/**
 * Delay before a failed ad load is retried; App sets it at launch.
 */
object AdRetry {
    var delayMillis: Long = 0L
}
