package scopes

import kotlinx.coroutines.channels.ProducerScope

/** The producer side of a flow of activity lifecycle states. */
interface EventScope : ProducerScope<Any?>
