package app.di

import instance.InstanceRegistry
import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import kotlin.system.measureTimeMillis
import registry.FactoryRegistry
import scopes.ScopeRegistry

/**
 * Holds the scope and instance registries; both get this loader, so they exist before any load.
 */
class ModuleLoader() {

    val scopes = ScopeRegistry(this)

    val instances = InstanceRegistry(this)

    var logger: Logger = EmptyLogger()

    /**
     * @param modules 待加载的[FactoryRegistry]
     */
    fun loadModules(
        modules: List<FactoryRegistry>,
        allowOverride: Boolean,
    ) {
        // 1. 查找 instances 及需 eager create 的实例
        instances.apply {
            // Each module's instances are registered before its eager types are queued; the queue
            // keeps every module's types in list order.
            modules.forEach {
                addInstances(it, allowOverride)
                eagerInstances.addAll(it.eagerInstances)
            }
        }
        // 2. 查找 scopes
        scopes.apply {
            modules.forEach {
                scopeKeys.addAll(it.knownScopeKeys)
            }
        }
        // 3. 创建实例
        if (logger.isAt(Level.DEBUG)) {
            logger.debug("create eager instances ...")
            // Same create-and-clear as the else branch, wrapped in InstanceClearAction so the debug
            // path can log around it.
            var time = measureTimeMillis(InstanceClearAction(this))
            logger.debug("eager instances created in $time ms")
        } else {
            // Clearing after the creation keeps these types from being handled again by the next
            // loadModules call.
            instances.createEagerInstances(instances.eagerInstances)
            instances.eagerInstances.clear()
        }
    }

}
