/*
 * Annotation with no elements; without @Retention it defaults to class retention, so reflection
 * cannot see it.
 */
package com.soltetia.cartoon.common.image;

public @interface TransformationType {
}
