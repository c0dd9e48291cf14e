package app.ads3

/**
 * Test settings the app passed to the SDK.
 */
interface TestDataInfo
