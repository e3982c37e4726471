/*
 * Extends LoaderProvider so implementers also supply a Koin Scope along with the loader.
 */
package app.component

import org.koin.core.scope.Scope

interface ScopeLoaderProvider : LoaderProvider {

    val scope: Scope

}
