/*
 * Gives subclasses value equality over the extras map alone; equals and hashCode are final, and
 * map equality ignores insertion order.
 */
package app.extras

import java.util.LinkedHashMap

abstract class CreationExtras2 {

    @JvmField
    val extras = LinkedHashMap<Any?, Any?>()

    final override fun equals(other: Any?): Boolean {
        if (other is CreationExtras2) {
            return extras == other.extras
        }
        return false
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }

}
