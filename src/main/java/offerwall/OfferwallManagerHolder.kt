/*
 * Holds one OfferwallManager, supplied at construction and exposed read-only.
 */
package offerwall

import app.async.OfferwallManager

class OfferwallManagerHolder(val offerwallManager: OfferwallManager)
