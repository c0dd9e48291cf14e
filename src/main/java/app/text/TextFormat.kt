package app.text

/** The prefix followed by the number, e.g. concatIntString(3, "_") is "_3". */
fun concatIntString(value: Int, prefix: String): String = prefix + value
