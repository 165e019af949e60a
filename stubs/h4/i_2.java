// Stand-in for the ad SDK's record store (ttdownloader internals, which no registry serves): c saves
// a download record; the stand-in keeps none.
package h4;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }

    public void c(NativeModel model) {
    }
}
