/*
 * Value type pairing a nullable fid and authToken, with generated equality.
 */
package crashreport

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
