/*
 * Describes a web view bundle: an entry point, additional files, a type string exposed through
 * getType, and a version number. Equality and hashing cover all four fields, and equals checks
 * version first.
 */
package ads.config

class WebViewConfiguration(
    val entryPoint: String,
    val additionalFiles: List<String>,
    private val type: String,
    val version: Int
) {

    fun getType(): String {
        return this.type
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WebViewConfiguration) {
            return false
        }
        if (this.version != other.version) {
            return false
        }
        if (this.entryPoint != other.entryPoint) {
            return false
        }
        // List equality goes element by element and is order-sensitive, so the same files in
        // another order make two configurations unequal.
        if (this.additionalFiles != other.additionalFiles) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // The hash starts from version itself: for version 2 the running value is 62 plus the
        // entryPoint hash, and the same step then repeats with the files and the type.
        var result = this.version
        result = result * 31
        result += this.entryPoint.hashCode()
        result = result * 31
        result += this.additionalFiles.hashCode()
        result = result * 31
        result += this.type.hashCode()
        return result
    }

    public override fun toString(): String {
        val sb = StringBuilder("WebViewConfiguration(version=")
        sb.append(this.version)
        sb.append(", entryPoint=")
        sb.append(this.entryPoint)
        sb.append(", additionalFiles=")
        sb.append(this.additionalFiles)
        sb.append(", type=")
        sb.append(this.type)
        sb.append(")")
        return sb.toString()
    }
}
