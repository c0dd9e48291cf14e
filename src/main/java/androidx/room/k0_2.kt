package androidx.room

import db.Connection
import schema.ValidationResult

/**
 * Schema hooks that run against a database connection.
 *
 * @param version The database version.
 * @param identityHash The identity hash associated with the database.
 * @param legacyIdentityHash The legacy identity hash associated with the database.
 */
abstract class k0_2(
    version: Int,
    identityHash: String,
    legacyIdentityHash: String,
) : l0_2 {

    /**
     * Stores the version passed to the constructor unchanged.
     */
    @JvmField
    val a: Int = version

    @JvmField
    val b: String = identityHash

    @JvmField
    val c: String = legacyIdentityHash

    /**
     * Each hook receives the open connection; g is the only hook that returns a result, a
     * ValidationResult.
     */
    abstract fun a(connection: Connection)

    abstract fun b(connection: Connection)

    abstract fun c(connection: Connection)

    abstract fun d(connection: Connection)

    abstract fun e(connection: Connection)

    abstract fun f(connection: Connection)

    abstract fun g(connection: Connection): ValidationResult
}
