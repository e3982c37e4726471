package ads

/**
 * Background task: fetches the remote ad config and hands the response to the callback.
 */
class ConfigRequest(
    private val service: ConfigService,
    private val query: Map<String, String>,
    private val callback: ConfigCallback
) : Runnable {
    override fun run() {
        callback.onResponse(service.get(query))
    }
}
