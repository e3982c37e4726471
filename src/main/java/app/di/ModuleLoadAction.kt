package app.di

import registry.FactoryRegistry

class ModuleLoadAction(
    val holder: ModuleContext,
    val modules: List<FactoryRegistry>
) : Function0<Unit> {
    /**
     * holder.allowOverride is read when the action runs, not when it is built.
     */
    override fun invoke() {
        holder.loader.loadModules(
            modules = modules,
            allowOverride = holder.allowOverride
        )
    }
}
