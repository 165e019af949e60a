// Stand-in for the ad SDK's install-event hooks interface (ttdownloader internals, which no registry
// serves): l and q report an event of a download by id.
package E4;

import org.json.JSONObject;

public interface a_2 {
    void l(int id, String label, JSONObject json);

    void q(int id, String label, JSONObject json);
}
