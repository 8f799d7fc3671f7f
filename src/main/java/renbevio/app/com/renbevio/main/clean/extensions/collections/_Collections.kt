/*
 * Runs the action on each element, in iteration order, that passes the condition.
 */
package renbevio.app.com.renbevio.main.clean.extensions.collections

inline fun <T> Iterable<T>.filteredForeach(
    condition: (T) -> (Boolean),
    action: (T) -> Unit
) {
    for (element in this) if (condition(element)) action(element)
}
