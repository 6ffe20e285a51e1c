/*
 * Strips all character and paragraph styling spans after every edit, so the edited text keeps no
 * formatting.
 */
package app.browser.listeners

import android.text.Editable
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.text.style.ParagraphStyle

class SpanClearingTextWatcher : TextWatcher {
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Both span kinds are queried over the whole text, not just the changed range; spans of other
     * kinds are left in place.
     */
    override fun afterTextChanged(editable: Editable) {
        for (characterStyle in editable.getSpans(0, editable.length, CharacterStyle::class.java)) {
            editable.removeSpan(characterStyle)
        }
        for (paragraphStyle in editable.getSpans(0, editable.length, ParagraphStyle::class.java)) {
            editable.removeSpan(paragraphStyle)
        }
    }
}
