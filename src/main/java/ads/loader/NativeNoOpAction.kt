/*
 * Supplies an empty completion for native loads whose result is ignored.
 */
package ads.loader

fun NativeNoOpAction(): () -> Unit = { }
