/*
 * Tests that load FactoryRegistry modules through a ModuleContext's loader, then check the factory
 * mappings, scope keys and eager singletons that result, plus FactoryRegistry.register's
 * duplicate-key rule and ClassNameCache. Each registry is filled by register calls and by direct
 * additions to its eagerInstances and knownScopeKeys before loadModules runs. The allowOverride
 * value passed to loadModules decides whether loading the same keys again is accepted or throws.
 */
package internals

import app.di.ModuleContext
import app.util.ClassNameCache
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Level
import org.koin.core.logger.PrintLogger
import org.koin.core.qualifier.named
import org.koin.core.instance.SingleInstanceFactory
import registry.FactoryRegistry

/** Module loading into the loader's registries, duplicate mappings, the class name cache. */
class DiAndRegistryTest {

    /**
     * Builds a root-scoped String singleton whose creation lambda increments made[0], so a test
     * can count real creations; the one-element array lets the lambda change a count the test
     * reads afterwards.
     */
    private fun single(made: IntArray) = SingleInstanceFactory(
        BeanDefinition(named("_root_"), String::class, null, { made[0]++; "one" }, Kind.Singleton))

    @Test
    fun loadModulesRegistersScopesAndCreatesEagerSingletonsOnce() {
        val made = IntArray(1)
        val eager = single(made)
        val module = FactoryRegistry().apply {
            register("k", eager, false)
            eagerInstances.add(eager)
            knownScopeKeys.add(named("scope"))
        }
        val context = ModuleContext()
        // Debug logger: the timed InstanceClearAction path.
        context.loader.logger = PrintLogger(Level.DEBUG)
        context.loader.loadModules(listOf(module), context.allowOverride)
        assertSame(eager, context.loader.instances.factories["k"])
        assertTrue(context.loader.scopes.scopeKeys.contains(named("scope")))
        assertEquals(1, made[0])
        // The eager singleton was created exactly once during the load, and the loader's own eager
        // list is empty afterwards.
        assertTrue(context.loader.instances.eagerInstances.isEmpty())

        // Plain path: loading again may replace the mapping; the created singleton is kept.
        context.loader.logger = EmptyLogger()
        context.loader.loadModules(listOf(module), context.allowOverride)
        // made[0] staying at 1 shows the same SingleInstanceFactory is not asked to create its
        // value a second time.
        assertEquals(1, made[0])

        // With override off, "k" is already mapped by the two earlier loads, so the third load
        // must fail with DefinitionOverrideException.
        context.allowOverride = false
        assertThrows(DefinitionOverrideException::class.java) {
            context.loader.loadModules(listOf(module), context.allowOverride)
        }

        // An eager singleton that gets another definition of the loaded modules is created with it
        // ("_" is the root scope's qualifier in Koin 3.1's mapping keys).
        var got = 0.0
        val needs = SingleInstanceFactory(BeanDefinition(named("_root_"), Int::class, null, { got = get<Double>(); 1 }, Kind.Singleton))
        val withDependency = FactoryRegistry().apply {
            // The Double factory goes under the key that get<Double>() looks up, so the eager Int
            // lambda can resolve it within the same loadModules call.
            register(indexKey(Double::class, null, named("_")),
                SingleInstanceFactory(BeanDefinition(named("_root_"), Double::class, null, { 2.5 }, Kind.Singleton)), false)
            register("n", needs, false)
            eagerInstances.add(needs)
        }
        ModuleContext().loader.loadModules(listOf(withDependency), true)
        // got stays 0.0 unless the eager Int singleton was created during the load and its
        // get<Double>() found the 2.5 factory.
        assertEquals(2.5, got, 0.0)
    }

    @Test
    fun registerRefusesDuplicateUnlessReplacingAndClassNameIsCached() {
        val registry = FactoryRegistry()
        val first = single(IntArray(1))
        val second = single(IntArray(1))
        registry.register("k", first, false)
        assertThrows(DefinitionOverrideException::class.java) { registry.register("k", second, false) }
        // A rejected duplicate leaves the first factory mapped; only the call with a third
        // argument of true replaces it.
        assertSame(first, registry.factories["k"])
        registry.register("k", second, true)
        assertSame(second, registry.factories["k"])

        assertEquals("java.lang.String", ClassNameCache.getClassName(String::class))
        // After one lookup the name sits in ClassNameCache.cache under the KClass itself.
        assertEquals("java.lang.String", ClassNameCache.cache[String::class])
    }
}
