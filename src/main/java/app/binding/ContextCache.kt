/*
 * Pairs a context provider with a concurrent map keyed by annotations.
 */
package app.binding

import java.util.concurrent.ConcurrentHashMap

import app.context.ContextProvider

class ContextCache(val contextProvider: ContextProvider) {
  val contextCache: ConcurrentHashMap<Annotation?, Any?> = ConcurrentHashMap()
}
