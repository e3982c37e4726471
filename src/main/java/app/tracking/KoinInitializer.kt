/*
 * Koin start-up block as a function object: it turns Koin's own logging off, binds the App as the
 * Android context and registers appModules.
 */
package app.tracking

import app.di.appModules
import com.selvevex.seemoreglass.App
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class KoinInitializer(val app: App) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidLogger(Level.NONE)
        koinApplication.androidContext(app)
        koinApplication.modules(appModules)
    }
}
