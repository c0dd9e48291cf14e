/*
 * Holds a single GetUniversalRequest value as a read-only property.
 */
package app.ads3

internal class UniversalRequestHolder(
    val getUniversalRequestForPayLoad: GetUniversalRequest,
)
