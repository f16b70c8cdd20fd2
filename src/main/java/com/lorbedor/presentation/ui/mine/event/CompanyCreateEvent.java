package com.lorbedor.presentation.ui.mine.event;

/**
 * The user created or joined a company.
 */
public class CompanyCreateEvent {
}
