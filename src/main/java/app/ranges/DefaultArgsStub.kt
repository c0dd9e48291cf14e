/*
 * An empty class whose only constructor takes a nullable DefaultConstructorMarker and ignores it.
 */
package app.ranges

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultArgsStub(marker: DefaultConstructorMarker?)
