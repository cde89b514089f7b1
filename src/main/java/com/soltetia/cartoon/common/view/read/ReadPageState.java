/*
 * Carries a destination section id and page as a ViewDescriptor.
 */
package com.soltetia.cartoon.common.view.read;

import com.soltetia.cartoon.base.ViewDescriptor;

public class ReadPageState implements ViewDescriptor {

    private int toSectionId;

    private int toSectionPage;
}
