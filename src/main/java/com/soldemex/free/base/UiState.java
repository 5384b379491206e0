/*
 * Lists the four UI states, from Nothing through Failure.
 */
package com.soldemex.free.base;

public enum UiState {
    Nothing,
    Loading,
    Success,
    Failure
}
