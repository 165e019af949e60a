package app.lifecycle;

/** A view drawn with rounded corners and a border by a RoundedHelper. */
public interface RoundedView {
    void setBorderWidth(int width);
}
