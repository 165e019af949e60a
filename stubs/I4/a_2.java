// Stand-in for the ad SDK's download error (ttdownloader internals, which no registry serves): its
// code (a) and message (b).
package I4;

public class a_2 extends Exception {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        super(message);
        a = code;
        b = message;
    }
}
