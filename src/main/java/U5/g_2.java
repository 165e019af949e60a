package U5;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Hands on to kotlinx.serialization.descriptors.SerialDescriptor (the shrunk name the code uses). */
public interface g_2 extends SerialDescriptor {
}
