// Stand-in for the pangle plugin SDK's resource-table id rewriter (com.bytedance.pangle, which no
// registry serves). The stand-in installs no plugin, so b() leaves the bytes as they are.
package s2;

public final class b_2 {
    public final byte[] data;
    public final r1.p_2 mapping;

    public b_2(byte[] data, r1.p_2 mapping) {
        this.data = data;
        this.mapping = mapping;
    }

    public void b() {
    }
}
