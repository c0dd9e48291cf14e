/*
 * Builds a table, indexed by position in LoadState, of case numbers for switch statements over
 * that enum.
 */
package ads.core;

public abstract class LoadStateMapping
{

    public static final int[] $SwitchMap$ads$core$LoadState;

    static
    {
        // The array has one slot for each LoadState constant, and any slot left unset stays 0.
        int[] map = new int[LoadState.values().length];
        try
        {
            LoadState state = LoadState.LoadSuccess;
            // Slot 4 gets case 1 and slots 0 to 3 get cases 2 to 5. Each write is guarded on its
            // own, so a NoSuchFieldError in one leaves the others in place.
            map[4] = 1;
        }
        catch(NoSuchFieldError error) {}
        try
        {
            LoadState state = LoadState.LoadSuccess;
            map[0] = 2;
        }
        catch(NoSuchFieldError error) {}
        try
        {
            LoadState state = LoadState.LoadSuccess;
            map[1] = 3;
        }
        catch(NoSuchFieldError error) {}
        try
        {
            LoadState state = LoadState.LoadSuccess;
            map[2] = 4;
        }
        catch(NoSuchFieldError error) {}
        try
        {
            LoadState state = LoadState.LoadSuccess;
            map[3] = 5;
        }
        catch(NoSuchFieldError error) {}
        $SwitchMap$ads$core$LoadState = map;
    }

    public LoadStateMapping()
    {
    }
}
