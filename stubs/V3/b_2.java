// Stand-in for the ad SDK's download event configuration (ttdownloader internals, which no registry
// serves): the labels of the click events and the download scene.
package V3;

public interface b_2 {
    String a();

    String b();

    String d();

    String e();

    String g();

    String h();

    boolean i();

    Object m();

    String o();

    String p();
}
