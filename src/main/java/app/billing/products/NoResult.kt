package app.billing.products

/**
 * The query succeeded but returned no details.
 */
object NoResult : ProductDetailsResult()
