package util

/** Registers a shown popup by name in [list] (the entries that blur the screen behind popups). */
fun trackComponent(list: MutableList<String>, name: String) {
    list.add(name)
}

/** Forgets every popup registered in [list]. */
fun clearList(list: MutableList<String>) = list.clear()
