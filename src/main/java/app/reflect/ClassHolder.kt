/*
 * Marks a Kotlin declaration container that can hand back its backing Java class.
 */
package app.reflect

import kotlin.reflect.KDeclarationContainer

interface ClassHolder : KDeclarationContainer {

    fun getJClass(): Class<*>

}
