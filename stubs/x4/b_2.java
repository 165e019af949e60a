// Stand-in for the pangle plugin SDK's binary-XML id rewriter (com.bytedance.pangle, which no
// registry serves). The stand-in installs no plugin, so it leaves the bytes as they are.
package x4;

public final class b_2 {
    private b_2() {
    }

    public static void n(byte[] data, r1.p_2 mapping) {
    }
}
