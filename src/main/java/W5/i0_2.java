package W5;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Hands on to kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (the shrunk name the
 * code uses): k = addElement; a is the serial name and e the element names, as the shrunk class
 * kept them in fields.
 */
public class i0_2 extends PluginGeneratedSerialDescriptor implements U5.g_2 {
    public final String a;
    public final String[] e;
    private int added;

    public i0_2(String serialName, F_2 generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
        this.a = serialName;
        this.e = new String[elementsCount];
    }

    public final void k(String name, boolean isOptional) {
        addElement(name, isOptional);
        e[added++] = name;
    }
}
