package scopes

import app.di.ModuleLoader
import org.koin.core.qualifier.Qualifier

/**
 * The scope qualifiers declared by the modules the loader has loaded.
 */
class ScopeRegistry(val loader: ModuleLoader) {

    val scopeKeys: MutableSet<Qualifier> = HashSet()
}
