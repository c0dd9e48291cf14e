/*
 * Posts a SourceHolder to the handler returned by TaggedWrapper.getHandler. It pairs the owning
 * InitTask's config wrapper with a fixed key and a TypedHolder that wraps this task.
 */
package ads.bridge;

import app.holder.TypedHolder;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PostHandlerTask extends BaseTask {

    /**
     * The enclosing init task that owns the config.
     */
    public final InitTask owner;

    public PostHandlerTask(InitTask initTask) {
        this.owner = initTask;
    }

    @Override
    public final void run() {
        TaggedWrapper taggedWrapper = this.owner.state.config.wrapper;
        String key = StringFog.decrypt("", "");
        TypedHolder holder = new TypedHolder(27, this);
        TaggedWrapper.getHandler().post(new SourceHolder(taggedWrapper, key, holder));
    }
}
