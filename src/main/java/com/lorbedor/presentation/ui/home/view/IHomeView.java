package com.lorbedor.presentation.ui.home.view;

/**
 * A home screen with the floating add-contact button that the address book's list hides while
 * scrolling down.
 */
public interface IHomeView {
    void hideContactFab();

    void showAddContactFab();
}
