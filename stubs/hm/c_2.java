// Stand-in for an ad SDK's obfuscated hm.c_2: passes the app set id from Play services to its receiver.
package hm;

public final class c_2 {
    public interface IdReceiver {
        void j(String id);
    }

    public final IdReceiver c;

    public c_2(IdReceiver c) {
        this.c = c;
    }
}
