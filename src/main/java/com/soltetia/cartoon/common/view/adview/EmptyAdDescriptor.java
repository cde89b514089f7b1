/*
 * Implements ViewDescriptor and adds no state or behaviour of its own.
 */
package com.soltetia.cartoon.common.view.adview;

import com.soltetia.cartoon.base.ViewDescriptor;

public class EmptyAdDescriptor implements ViewDescriptor {
}
