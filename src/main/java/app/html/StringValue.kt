/*
 * Declares a single-method contract for objects that supply a string.
 */
package app.html

interface StringValue {
    fun value(): String
}
