/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.renvaza.hjhvh.f.info;

class RowBase {
}
