// Stand-in for the ad SDK's advert download registry (ttdownloader internals, which no registry
// serves). The stand-in SDK starts no downloads, so it knows no advert: every lookup finds none.
package h4;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }

    /** The record of a download, or null. */
    public NativeModel b(O4.b_2 downloadInfo) {
        return null;
    }

    /** The record of an advert, or null. */
    public NativeModel h(long id) {
        return null;
    }

    /** The box of an advert; an empty (not valid) one when the advert is unknown. */
    public f_2 i(long id) {
        return new f_2(id, null, null, null);
    }
}
