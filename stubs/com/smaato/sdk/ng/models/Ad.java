// Stand-in for Smaato NG Ad: a served ad type; no Smaato ad is served here.
package com.smaato.sdk.ng.models;

public class Ad {
}
