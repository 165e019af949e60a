// Stand-in for the pangle plugin SDK's resource-mapping state (com.bytedance.pangle, which no
// registry serves), a shrinker-merged holder: the installer (a), the resource mapping and its copy
// (b, c), the names of the entries to rewrite (d) and the count of rewritten ids (e).
package r1;

public final class p_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public p_2(Object installer, Object mapping, Object mappingCopy, Object count, Object names) {
        a = installer;
        b = mapping;
        c = mappingCopy;
        e = count;
        d = names;
    }
}
