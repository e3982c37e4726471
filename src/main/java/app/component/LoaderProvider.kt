package app.component

import app.di2.ModuleLoader

interface LoaderProvider {

    /**
     * The loader whose registries back this component.
     */
    val moduleLoader: ModuleLoader

}
