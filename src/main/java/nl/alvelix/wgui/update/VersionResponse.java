/*
 * Possible results of a version check.
 */
package nl.alvelix.wgui.update;

public enum VersionResponse {
    LATEST,
    FOUND_NEW,
    UNAVAILABLE
}
