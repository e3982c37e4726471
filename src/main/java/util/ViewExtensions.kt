package util

import android.util.Log
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory

object ViewExtensions {

    /**
     * Writes message to the debug log.
     */
    @JvmStatic
    fun log(message: String) {
        Log.d("TAG", message)
    }

    /**
     * Always throws: a second factory for the same mapping is refused.
     */
    @JvmStatic
    fun duplicateMappingError(factory: InstanceFactory<*>, mapping: String): Nothing =
        throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
}
