/*
 * Converts a VAST companion XML element into a VastCompanion from two attributes and its trimmed
 * text.
 */
package com.chartboost.sdk.impl

import org.w3c.dom.Element

internal object VastCompanionParser {
    /**
     * browserOptional is true only for "true" in any letter case. Whitespace-only text gives a
     * null staticResource.
     */
    fun parse(companionEl: Element): VastCompanion {
        return VastCompanion(
            apiFramework = XmlAttributeReader.readAttribute(companionEl, "apiFramework"),
            browserOptional = XmlAttributeReader.readAttribute(companionEl, "browserOptional")?.toBoolean(),
            staticResource = companionEl.textContent?.trim()?.ifEmpty { null },
        )
    }
}
