/*
 * Declares a package-private class that has no fields or methods.
 */
package com.renvaza.hjhvh.adapter;

class EmptyPlaceholderA {

}
