package com.soltetia.cartoon.module.txtread.readview;

/**
 * Result of turning a page in the txt reader.
 */
public enum BookStatus {
    /** The page turned; the new page is ready to draw. */
    LOAD_SUCCESS,
    /** Already at the first page: the previous section has to be loaded first. */
    LOADING_PRE_PAGE,
    /** Already at the last page: the next section has to be loaded first. */
    LOADING_NEXT_PAGE
}
