/*
 * Wraps an error message in a value whose equality, hash and text depend only on that message, so
 * results with equal messages compare equal.
 */
package app.error2

import at.BaseSingleton

class ErrorResult(val errorMessage: String) : BaseSingleton() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorResult) return false
    if (errorMessage != other.errorMessage) return false
    return true
  }

  override fun hashCode(): Int {
    return errorMessage.hashCode()
  }

  override fun toString(): String {
    return "Error(errorMessage=$errorMessage)"
  }
}
