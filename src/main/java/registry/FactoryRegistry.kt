/*
 * Keeps Koin instance factories keyed by a mapping string, along with sets for eager singletons
 * and scope qualifiers that callers fill directly.
 */
package registry

import java.util.HashMap
import java.util.HashSet

import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory

import org.koin.core.qualifier.Qualifier

import util.ViewExtensions

class FactoryRegistry @JvmOverloads constructor(val allowReplace: Boolean = false) {

    var eagerInstances: HashSet<SingleInstanceFactory<*>> = HashSet()

    val factories: HashMap<String, InstanceFactory<*>> = HashMap()

    val knownScopeKeys: HashSet<Qualifier> = HashSet()

    fun register(mapping: String, factory: InstanceFactory<*>, replace: Boolean) {
        // An existing mapping may only be overwritten when replace is set; otherwise this fails.
        if (!replace && factories.containsKey(mapping)) {
            ViewExtensions.duplicateMappingError(factory, mapping)
        }
        // HashMap.put replaces any factory already stored under mapping, so with replace set the
        // newest registration wins.
        factories.put(mapping, factory)
    }
}
