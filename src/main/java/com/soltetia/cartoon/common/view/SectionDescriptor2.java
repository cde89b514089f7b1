package com.soltetia.cartoon.common.view;

/**
 * One chapter cell of SectionView; the same data as SectionViewNew's NewSectionDescriptor.
 */
public class SectionDescriptor2 extends NewSectionDescriptor {
}
