/*
 * A singleton predicate that is true only for a null argument.
 */
package app.util.sequences

object NullCheckPredicate : (Any?) -> Boolean {
        override fun invoke(value: Any?): Boolean {
            return value == null
        }

    }
