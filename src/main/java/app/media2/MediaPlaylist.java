/*
 * Immutable playlist snapshot built from several entry lists, which also collects the distinct
 * URIs those entries point to. The constructor passes the token, item paths and delete flag to
 * ProfileFragment, gathers URIs from items, extra paths, extra items, secondary items and
 * secondary paths into one duplicate-free list, then wraps the lists in unmodifiable views.
 * copyWithItems builds a narrowed copy by running items, extra items and secondary items through
 * filterByGroup with groups 0, 1 and 2.
 */
package app.media2;

import android.net.Uri;

import app.util.TaskInfo;
import app.util.UserService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Playlist holding groups of entries together with the distinct URIs they reference.
 */
public final class MediaPlaylist extends ProfileFragment {
   /**
    * Shared empty instance: every list and map is empty, header is null and deleteConstraints is
    * false, so its uris list is empty too.
    */
   public static final MediaPlaylist EMPTY = new MediaPlaylist("",
         Collections.emptyList(), Collections.emptyList(),  Collections.emptyList(),
         Collections.emptyList(),  Collections.emptyList(), Collections.emptyList(),
         null, Collections.emptyList(), false, Collections.emptyMap(), Collections.emptyList());

   /** Distinct URIs of all entries, in the order they were first seen. */
   public final List uris;
   /** The primary items of this playlist. */
   public final List items;
   public final List extraItems;
   public final List secondaryItems;
   public final List headers;
   public final TaskInfo header;
   public final Map extras;
   public final List tags;

   /**
    * items must hold AppComponent values, whose URI is added even when null; the other four entry
    * lists must hold PlaylistEntry values, whose null URIs are skipped. Every list and the map
    * must be non-null except headers.
    */
   public MediaPlaylist(String edgeToken,
        List itemPaths,
        List items,
        List extraPaths,
        List extraItems,
        List secondaryItems,
        List secondaryPaths,
        TaskInfo header, List headers,
        boolean deleteConstraints, Map extras, List tags
   ) {
      super(edgeToken, itemPaths, deleteConstraints);
      // Order of first appearance is kept across items, extraPaths, extraItems, secondaryItems and
      // secondaryPaths; for example items with URIs a, b, a followed by extraItems with b, c give
      // [a, b, c]. contains is a linear scan, so the cost grows with the square of the entry
      // count.
      ArrayList uris = new ArrayList<>();
      for (int i = 0; i < items.size(); i++) {
         Uri uri = ((AppComponent) items.get(i)).uri;
         if (!uris.contains(uri)) {
            uris.add(uri);
         }
      }
      addUris(extraPaths, uris);
      addUris(extraItems, uris);
      addUris(secondaryItems, uris);
      addUris(secondaryPaths, uris);
      this.uris = Collections.unmodifiableList(uris);
      this.items = Collections.unmodifiableList(items);
      // Result unused; only rejects a null list.
      Collections.unmodifiableList(extraPaths);
      this.extraItems = Collections.unmodifiableList(extraItems);
      this.secondaryItems = Collections.unmodifiableList(secondaryItems);
      Collections.unmodifiableList(secondaryPaths);
      this.header = header;
      // headers is the only list allowed to be null, and it stays null rather than becoming empty.
      this.headers = headers != null ? Collections.unmodifiableList(headers) : null;
      this.extras = Collections.unmodifiableMap(extras);
      this.tags = Collections.unmodifiableList(tags);
   }

   /**
    * Appends each non-null entry URI not yet present; loaded is changed in place and doubles as
    * the record of URIs already seen.
    */
   public static void addUris(List items, ArrayList loaded) {
      for (int i = 0; i < items.size(); i++) {
         Uri uri = ((PlaylistEntry)items.get(i)).uri;
         if (uri != null && !loaded.contains(uri)) {
            loaded.add(uri);
         }
      }
   }

   /** Keeps the items whose position is selected for the given group. */
   public static ArrayList filterByGroup(List items, int group, List indices) {
      // Items keep their original order and are kept when any selector names this group and their
      // position; for example group 1 with selectors (1,0), (0,2), (1,2) over [x, y, z] keeps [x,
      // z]. The break stops duplicate selectors from adding an item twice.
      ArrayList result = new ArrayList(indices.size());
      for (int i = 0; i < items.size(); i++) {
         Object item = items.get(i);
         for (int j = 0; j < indices.size(); j++) {
            UserService entry = (UserService)indices.get(j);
            if (entry.group == group && entry.index == i) {
               result.add(item);
               break;
            }
         }
      }
      return result;
   }
   /**
    * Group numbers must match this mapping: 0 for items, 1 for extraItems, 2 for secondaryItems.
    * Extra and secondary paths are passed as empty lists, so the copy's uris come only from the
    * filtered lists; header, headers, extras and tags are the same objects as in this instance.
    */
   @Override
   public final Object copyWithItems(List ids) {
      return new MediaPlaylist(token, paths, filterByGroup(items, 0, ids), Collections.emptyList(),
            filterByGroup(extraItems, 1, ids), filterByGroup(secondaryItems, 2, ids),
            Collections.emptyList(), header, headers, deleteConstraints, extras, tags);
   }
}
