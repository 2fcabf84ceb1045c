/*
 * Empty package-private class with no fields, methods or behaviour.
 */
package com.renvaza.hjhvh.adapter;

class Placeholder {
}
