// Stand-in for the ad SDK's click-event database holder (ttdownloader internals, which no registry
// serves): b is the open database, none in the stand-in.
package n4;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public Object b;

    private b_2() {
    }

    public static b_2 m() {
        return INSTANCE;
    }
}
