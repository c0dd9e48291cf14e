/*
 * Immutable bundle of an ad's display texts, icon listener, action, link, footer and priority. The
 * constructor copies its nine arguments straight into public final fields with no checks, so null
 * strings or any priority value are kept as given.
 */
package app.config;

import crashreport.EditorActionListener;

final public class AdMetadata {
    public final String title;
    public final String subtitle;
    public final String label;
    public final String body;
    public final EditorActionListener icon;
    public final String action;
    public final String link;
    public final String footer;
    public final int priority;

    public AdMetadata(
            String title, String subtitle, String label, String body,
            EditorActionListener icon, String action,
            String link, String footer, int priority)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.label = label;
        this.icon = icon;
        this.action = action;
        this.link = link;
        this.footer = footer;
        this.priority = priority;
    }
}
