/*
 * Exposes a load state and loads from a playlist and comment store.
 */
package app.media2;

import app.loading.LoadState;

public interface Loader {

   LoadState getLoadState();

   LoadState loadFrom(MediaPlaylist media, CommentStore commentStore);
}
