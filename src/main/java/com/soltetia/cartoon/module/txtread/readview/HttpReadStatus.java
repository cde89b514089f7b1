package com.soltetia.cartoon.module.txtread.readview;

/**
 * Why a txt section is being loaded. The reader passes the ordinal along with the loaded section,
 * and the read views decide from it where the section's pages go.
 */
public enum HttpReadStatus {
    /** A section opened on its own (first open, jump, reload): it replaces the pages shown. */
    NOTHING,
    /** The section after the current one, appended at the end. */
    NEXT_SECTION_LOADING,
    /** The section before the current one, put in front. */
    PRE_SECTION_LOADING,
    /** A section loaded while turning pages: the reader moves on to its first page. */
    PRE_NEXT_SECTION_LOADING
}
