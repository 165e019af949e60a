package provider;

import javax.inject.Provider;

/** A provider of one object kind, each get() building what the component hands out. */
public interface ObjectProvider extends Provider<Object> {
}
