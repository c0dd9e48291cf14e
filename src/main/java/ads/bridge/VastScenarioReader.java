/*
 * Returns the VAST scenario from the VastParsingResult given as the first argument; the context is
 * not used.
 */
package ads.bridge;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class VastScenarioReader implements AdFunction {

    @Override
    public final Object apply(ArrayList arguments, TypedHolder context) {
        return ((VastParsingResult) arguments.get(0)).vastScenario;
    }
}
