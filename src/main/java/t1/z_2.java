package t1;

import androidx.room.RoomOpenHelper;

/** Hands on to androidx.room.RoomOpenHelper under the shrunk name the code uses. */
public final class z_2 extends RoomOpenHelper {

    public z_2(f_2 configuration, t0.a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.real, delegate, identityHash, legacyHash);
    }
}
