/*
 * Adds setValue, letting a delegate both return and store a value.
 */
package observable;

import app.reflect.PropertyMetadata;

public interface ReadWriteProperty extends ReadOnlyProperty {
    void setValue(Object thisRef, PropertyMetadata property, Object value);
}
