// Stand-in for a media player's timeline period holder: the uid of a period.
package player;

public class SessionState {
    public Object uid;
}
