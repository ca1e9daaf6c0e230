/*
 * Marker type: a TestableElement that adds no members of its own.
 */
package app.ui.model;

import ui.element.TestableElement;

public interface ContentMarker extends TestableElement {
}
