/*
 * Acts as a module-building function that registers the captured Context as a Koin singleton, also
 * resolvable as Application.
 */
package app.di

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

class ContextModule(private val context: Context) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // The provider returns this same captured context on every resolution.
        val contextProvider = ContextProvider(context)
        // Singleton for Context, additionally bound as Application
        module.single<Context>(definition = contextProvider) bind Application::class
    }
}
