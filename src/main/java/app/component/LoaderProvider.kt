/*
 * Lets any component that implements it supply a ModuleLoader.
 */
package app.component

import app.di.ModuleLoader

interface LoaderProvider {

    val moduleLoader: ModuleLoader

}
