// Stand-in for the ad SDK's download-failure listener interface (ttdownloader internals, which no
// registry serves).
package v4;

public interface b_2 {
    void f(O4.b_2 downloadInfo, I4.a_2 exception, int status);
}
