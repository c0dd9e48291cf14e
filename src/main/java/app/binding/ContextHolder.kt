/*
 * Holds a context provider supplied at construction as a read-only property.
 */
package app.binding

import app.context.ContextProvider

class ContextHolder(val contextProvider: ContextProvider)
