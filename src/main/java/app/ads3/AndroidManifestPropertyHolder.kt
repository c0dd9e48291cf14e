/*
 * Holds one ContextCache in a read-only property, exposing it unchanged.
 */
package app.ads3

import app.binding.ContextCache

class AndroidManifestPropertyHolder(val androidManifestIntPropertyReader: ContextCache)
