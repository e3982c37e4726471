/*
 * Declares an empty marker interface with two type parameters, T and V.
 */
package app.box

interface TypeTag<T, V>
