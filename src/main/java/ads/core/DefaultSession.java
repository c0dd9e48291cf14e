/*
 * Provides one shared session, built once when the class loads, with no holder set.
 */
package ads.core;

import app.util.ItemHolderRef;

public final class DefaultSession extends SessionBase
{

    public static final DefaultSession INSTANCE;
    public ItemHolderRef holder;

    static 
    {
        DefaultSession session = new DefaultSession();
        session.holder = null;
        INSTANCE = session;
    }
}
