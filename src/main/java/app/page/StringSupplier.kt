/*
 * Contract for any object exposing one read-only string value.
 */
package app.page

interface StringSupplier{
    val value: String
}
