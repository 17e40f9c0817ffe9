/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public enum OmidImpressionType {
    DEFINED_BY_JAVASCRIPT,
    ONE_PIXEL,
    BEGIN_TO_RENDER
}
