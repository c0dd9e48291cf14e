/*
 * ResultBase variant carrying an error message; toString prints it as Error(...), not as
 * ErrorResult(...).
 */
package app.bridge

import rk.ResultBase

data class ErrorResult(val errorMessage: String) : ResultBase() {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
