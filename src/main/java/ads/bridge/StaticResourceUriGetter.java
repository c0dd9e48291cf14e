package ads.bridge;

import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class StaticResourceUriGetter implements AdFunction {
    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        Object arg = args.get(0);
        StaticResource resource = (StaticResource) arg;
        return resource.uri;
    }
}
