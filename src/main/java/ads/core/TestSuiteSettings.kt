/*
 * Holds an optional controller URL and compares, hashes and prints each instance by that one
 * value.
 */
package ads.core

class TestSuiteSettings {
    var controllerUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestSuiteSettings) return false
        return this.controllerUrl == other.controllerUrl
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 when controllerUrl is null.
        return this.controllerUrl.hashCode()
    }

    override fun toString(): String {
        return "TestSuiteSettings(controllerUrl=" + this.controllerUrl + ")"
    }
}
