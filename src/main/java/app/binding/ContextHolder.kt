package app.binding

import ads4.ContextProvider

/**
 * Only carries the provider; no state or behavior of its own.
 */
class ContextHolder(val contextProvider: ContextProvider)
