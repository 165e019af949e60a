/*
 * Like AbstractStrategy but also Serializable; it declares no members.
 */
package text.split;

import java.io.Serializable;

public abstract class SerializableStrategy implements ResolveInfoWrapper, Serializable {
}
