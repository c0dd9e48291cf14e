package ads.bridge;

import app.iconpack.IconPackViewModel;

/**
 * Kind 3 posts each gif search page to the view model's status data.
 */
public final class ConfigHolder {
    public final int kind;
    public final IconPackViewModel model;

    public ConfigHolder(int kind) {
        this(kind, null);
    }

    public ConfigHolder(int kind, IconPackViewModel model) {
        this.kind = kind;
        this.model = model;
    }

    public final void post(Object page) {
        model.statusLiveData.postValue(page);
    }
}
