package app.di2

class InstanceClearAction(
    val loader: ModuleLoader,
) : Function0<Unit> {
    override fun invoke() {
        val instances = loader.instances
        // Creates the instances queued as eager, then empties the queue so a later load starts
        // fresh.
        instances.dropCreatedInstances(instances.eagerCreatedTemp)
        instances.eagerCreatedTemp.clear()
    }
}
