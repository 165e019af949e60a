// Stand-in for the ad SDK's error logger interface (ttdownloader internals, which no registry serves).
package s4;

public interface e_2 {
    void B(Throwable throwable, String message);
}
