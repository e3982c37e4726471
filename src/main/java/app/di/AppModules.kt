package app.di

import languagelist.LanguageAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import viewmodel.LanguageViewModel

/**
 * Modules loaded by KoinInitializer: what the language page injects.
 */
val appModules: List<Module> = listOf(
    module {
        factory { LanguageAdapter() }
        viewModel { LanguageViewModel() }
    }
)
