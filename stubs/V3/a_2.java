// Stand-in for the ad SDK's download controller type (ttdownloader internals, which no registry
// serves); nothing is read from it.
package V3;

public interface a_2 {
}
