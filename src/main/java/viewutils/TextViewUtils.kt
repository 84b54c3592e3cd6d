package viewutils

import android.widget.EditText
import net.elvalia.qrscanner.util.InputFieldUtils

object TextViewUtils {
    /**
     * Writes the text into the field only when it differs, so a state echoed back from typing
     * leaves the cursor and the field's watchers alone; the cursor goes to the end.
     */
    fun setText(view: EditText, text: String) {
        if (view.text.toString() == text) return
        view.setText(text)
        InputFieldUtils.moveCursorToEnd(view)
    }
}
