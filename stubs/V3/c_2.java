// Stand-in for the ad SDK's download model type (ttdownloader internals, which no registry serves).
package V3;

public interface c_2 {
}
