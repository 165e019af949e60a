package app.di;

/**
 * The singleton component's builder (ComponentHolder's kind 20, whose other kinds do not compile
 * yet): the four module instances, unset until given; createScene fills the missing ones.
 */
public final class ComponentBuilder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
