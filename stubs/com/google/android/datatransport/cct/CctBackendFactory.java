// Stand-in for the data transport CCT backend factory: the backend sends events nowhere.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
