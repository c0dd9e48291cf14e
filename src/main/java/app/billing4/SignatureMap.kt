package app.billing4

/**
 * Method names mapped to their parameter types, the map a reflection wrapper is built from.
 */
class SignatureMap : HashMap<String, Array<Class<*>>>()
