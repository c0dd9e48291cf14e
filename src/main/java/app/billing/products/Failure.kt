/*
 * Result variant carrying a BillingResult2; the fallback fetcher treats it as a failed fetch.
 */
package app.billing.products

import app.billing4.BillingResult2

data class Failure(val billingResult: BillingResult2) : ProductDetailsResult()
