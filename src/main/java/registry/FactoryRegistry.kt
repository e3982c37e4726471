package registry

import java.util.HashMap
import java.util.HashSet

import factory.Factory
import factory.TypeEntry

import observer.Observer

import util.ViewExtensions

/**
 * Keeps factories keyed by mapping string. Each mapping holds at most one factory, because a later
 * put replaces the earlier entry.
 */
class FactoryRegistry @JvmOverloads constructor(val allowReplace: Boolean = false) {

    var types: HashSet<TypeEntry<*>> = HashSet()

    val factories: HashMap<String, Factory<*>> = HashMap()

    val observers: HashSet<Observer> = HashSet()

    /**
     * Overwriting an existing mapping is decided by the replace argument of each call.
     */
    fun register(mapping: String, factory: Factory<*>, replace: Boolean) {
        // An existing mapping may only be overwritten when replace is set; otherwise this fails.
        if (!replace && factories.containsKey(mapping)) {
            ViewExtensions.duplicateMappingError(factory, mapping)
        }
        factories.put(mapping, factory)
    }
}
