package instance

import app.di.ModuleLoader
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import registry.FactoryRegistry
import util.ViewExtensions

/**
 * The factories of every module the loader has loaded, by mapping, and the singletons queued to be
 * created at load.
 */
class InstanceRegistry(val loader: ModuleLoader) {

    val factories: HashMap<String, InstanceFactory<*>> = HashMap()

    /**
     * Queued in load order; emptied by the loader once they are created.
     */
    val eagerInstances: MutableSet<SingleInstanceFactory<*>> = LinkedHashSet()

    // The singletons are created in this Koin's root scope, which holds every mapping added here.
    private val koin = Koin()

    /**
     * Copies every factory of the module in. A mapping already held fails unless allowOverride is
     * set, in which case the module's factory replaces it.
     */
    @OptIn(KoinInternalApi::class)
    fun addInstances(module: FactoryRegistry, allowOverride: Boolean) {
        module.factories.forEach { (mapping, factory) ->
            if (!allowOverride && factories.containsKey(mapping)) {
                ViewExtensions.duplicateMappingError(factory, mapping)
            }
            factories[mapping] = factory
            koin.instanceRegistry.saveMapping(true, mapping, factory, false)
        }
    }

    /**
     * Creates each given singleton in the root scope; one already created is kept as it is.
     */
    @OptIn(KoinInternalApi::class)
    fun createEagerInstances(instances: Collection<SingleInstanceFactory<*>>) {
        val context = InstanceContext(koin, koin.scopeRegistry.rootScope)
        instances.forEach { it.get(context) }
    }
}
