/*
 * An immutable pair of an ad format and an id type, both set once by the constructor.
 */
package ads.core;

import ads.format.AdFormat2;

/**
 * The ad format a logger or session works for and which id it reports.
 */
public final class TestDataInfo {
    public final AdFormat2 adFormat;
    public final IdType idType;

    public TestDataInfo(AdFormat2 adFormat, IdType idType) {
        this.adFormat = adFormat;
        this.idType = idType;
    }
}
