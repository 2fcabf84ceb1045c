/*
 * Empty package-private class with no members or behavior of its own.
 */
package com.renvaza.hjhvh_base.ui.view;

class ViewMarker {
}
