package com.viterbi.common.base;

/** Stand-in for the maker's library (com.viterbi.common): marker of a screen's presenter. */
public interface BasePresenter {
}
