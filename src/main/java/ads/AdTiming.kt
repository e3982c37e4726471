package ads

/**
 * Scheduling settings of the ad layer, in milliseconds; App sets them at launch.
 */
object AdTiming {
    var initialDelay: Int = 0
    var interval: Int = 0
    var offset: Int = 0
}
