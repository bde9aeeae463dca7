/*
 * Call quality levels; Unknow covers any engine level without a match.
 */
package aiagent;

public enum NetworkQuality {
    Excellent,
    Good,
    Poor,
    Bad,
    VeryBad,
    Disconnect,
    Unknow
}
