/*
 * Read half of a delegated property: returns the value for a receiver.
 */
package observable;

import app.reflect.PropertyMetadata;

public interface ReadOnlyProperty {
    Object getValue(Object thisRef, PropertyMetadata property);
}
