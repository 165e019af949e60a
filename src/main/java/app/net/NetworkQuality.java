/*
 * Four speed bands from POOR to EXCELLENT, plus UNKNOWN when no estimate exists.
 */
package app.net;

public enum NetworkQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN;

    NetworkQuality() {
    }
}
