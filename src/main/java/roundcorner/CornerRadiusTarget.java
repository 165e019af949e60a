package roundcorner;

/** A view whose corner radius can be set, drawn by a RoundCornerDelegate. */
public interface CornerRadiusTarget {
    void setCornerRadius(int cornerRadius);
}
