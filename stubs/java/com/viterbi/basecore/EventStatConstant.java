package com.viterbi.basecore;

/** Stand-in for the maker's ad and statistics SDK (com.viterbi.basecore): tab names for statEventTab. */
public class EventStatConstant {
    public static final String PAGE_TAB1 = "tab1";
    public static final String PAGE_TAB2 = "tab2";
    public static final String PAGE_TAB3 = "tab3";
    public static final String PAGE_TAB4 = "tab4";
}
