package wr

import java.util.concurrent.CancellationException

/** Cancels the child job of a scoped flow when a newer value arrives. */
class k(message: String) : CancellationException(message)
