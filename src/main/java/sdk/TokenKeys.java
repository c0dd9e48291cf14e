/*
 * Fixed list of key names for a bidding token; the array field is final, but any caller can still
 * replace its elements.
 */
package sdk;

/** Keys of the device and SDK data put into a bidding token. */
public final class TokenKeys {
    /**
     * Passed with a JSON object to DataStore.getDataByKeys, it keeps only these entries; some of
     * them, such as make, model, os and scrnw, are keys that DeviceInfoCollector.collect writes.
     */
    public static final String[] KEYS = {"tkv", "apm", "apor", "apv", "bat", "bid", "chrgt", "cncdn", "connt", "conntr", "apilvl", "scrnh", "dfs", "lang", "lcntry", "make", "model", "os", "osv", "osvf", "mem", "availMem", "lowM", "mThreshold", "osArch", "sscl", "vol", "scrnw", "tai", "imm", "instlr", "lnchr", "chrg", "lat", "tsu", "md", "medv", "ompv", "omv", "owp", "plugin", "plv", "plfv", "ptype", "rt", "sdcrd", "sdia", "sdra", "sdkv", "simop", "ua", "usid", "gaid", "apky", "auid", "idfi", "cnst", "cnstisn", "icc", "ltime", "lpm", "carrier", "mcc", "mnc", "sid", "tkgp", "tz", "tzoff", "vpn", "debug", "ctgp", "sdba", "tca", "tcs", "asid", "itp", "eof", "do", "mt", "cte", "cmpid", "shf", "shcl", "ismao", "networks", "inm"};

    private TokenKeys() {
    }
}
