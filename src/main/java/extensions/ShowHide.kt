package extensions

/** True when [text] holds at least one character. */
fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
