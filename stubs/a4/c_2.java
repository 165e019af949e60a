// Stand-in for the ad SDK's download model (ttdownloader internals, which no registry serves): the
// advert id (a) and its extra JSON (e).
package a4;

public class c_2 implements V3.c_2 {
    public long a;
    public String e;
}
