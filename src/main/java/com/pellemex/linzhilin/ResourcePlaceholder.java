/*
 * Declares an empty final class with no declared members.
 */
package com.pellemex.linzhilin;

public final class ResourcePlaceholder {
}
