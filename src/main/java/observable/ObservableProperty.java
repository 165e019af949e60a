package observable;

import app.reflect.PropertyMetadata;

/**
 * Property that holds a value and is told before and after the value changes.
 */
public abstract class ObservableProperty implements ReadWriteProperty {
    private Object value;

    /**
     * Creates an observable property with an initial value.
     *
     * @param initialValue the initial value of the property.
     */
    public ObservableProperty(Object initialValue) {
        this.value = initialValue;
    }

    /**
     * The callback which is invoked before the property's value is set.
     *
     * @param property the metadata for the property.
     * @param oldValue the value of the property before the change.
     * @param newValue the new value which will be set.
     * @return false if the new value should not be set.
     */
    public boolean beforeChange(PropertyMetadata property, Object oldValue, Object newValue) {
        return true;
    }

    /**
     * The callback which is invoked after the property's value is set.
     *
     * @param property the metadata for the property.
     * @param oldValue the property value before the change.
     * @param newValue the property's new value.
     */
    public abstract void afterChange(PropertyMetadata property, Object oldValue, Object newValue);

    @Override
    public Object getValue(Object thisRef, PropertyMetadata property) {
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, PropertyMetadata property, Object value) {
        Object oldValue = this.value;
        if (!this.beforeChange(property, oldValue, value)) {
            return;
        }
        this.value = value;
        this.afterChange(property, oldValue, value);
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + value + ")";
    }
}
