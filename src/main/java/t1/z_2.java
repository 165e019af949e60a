package t1;

import androidx.room.RoomOpenHelper;

/**
 * Stands for androidx.room.RoomOpenHelper under its shrunk name.
 */
public final class z_2 extends RoomOpenHelper {
    public z_2(f_2 configuration, t0.a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }
}
