package app.component

import scope.Scope

interface ScopeLoaderProvider : LoaderProvider {

    /**
     * Adds a scope alongside the inherited moduleLoader.
     */
    val scope: Scope

}
