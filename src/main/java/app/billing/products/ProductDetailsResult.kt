package app.billing.products

/**
 * Outcome of one product details query: [Success], [NoResult] or [Failure].
 */
sealed class ProductDetailsResult
