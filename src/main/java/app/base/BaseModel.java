/*
 * Abstract model base passing null to its parent constructor and sharing one static
 * MediaServiceHub.
 */
package app.base;

import app.lang.BaseContextElement;
import app.media.MediaServiceHub;

public abstract class BaseModel extends BaseContextElement implements DataSource {
    public static final MediaServiceHub sharedCache = new MediaServiceHub();

    protected BaseModel() {
        super(null);
    }
}
