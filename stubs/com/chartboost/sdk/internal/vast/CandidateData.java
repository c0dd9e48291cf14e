// Stand-in for Chartboost's VAST CandidateData model: a() makes a new one; nothing is requested or sent.
package com.chartboost.sdk.internal.vast;

public class CandidateData {
    public static CandidateData a() {
        return new CandidateData();
    }
}
