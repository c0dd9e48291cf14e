/*
 * Two lookups that a list adapter chains: from position to view type, then from view type to
 * layout resource.
 */
package app.multitype;

/**
 * Gives a list adapter the view type of each position and the layout of each view type.
 */
public interface ItemLayoutProvider {
    int getItemViewType(int position);

    int getLayoutId(int viewType);
}
