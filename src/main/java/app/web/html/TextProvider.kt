/*
 * Declares a single-method interface that supplies a text and can be written as a lambda.
 */
package app.web.html

fun interface TextProvider {
    fun getText(): kotlin.String
}
