/*
 * Holds one mutable, nullable value, null until set, tagged as TypeTag<Any, T>.
 */
package app.box

class TypedHolder<T> : TypeTag<Any, T> {

    var value: T? = null
}
