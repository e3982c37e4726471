package app.di

class InstanceClearAction(
    val loader: ModuleLoader,
) : Function0<Unit> {
    override fun invoke() {
        val instances = loader.instances
        // Creates the instances queued as eager, then empties the queue so a later load starts
        // fresh.
        instances.createEagerInstances(instances.eagerInstances)
        instances.eagerInstances.clear()
    }
}
