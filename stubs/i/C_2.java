// Stand-in for the ad SDK's downloader (ttdownloader internals, which no registry serves): h looks a
// download up by id. The stand-in SDK downloads nothing, so none is found.
package i;

public final class C_2 {
    private C_2() {
    }

    public static O4.b_2 h(int id) {
        return null;
    }
}
