/*
 * Result variant holding the product details as a JSON string, which the fallback fetcher passes
 * on unchanged.
 */
package app.billing.products

data class Success(val productDetailsJson: String) : ProductDetailsResult()
