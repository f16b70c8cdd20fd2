package com.lorbedor.domain.viewdata.base;

/**
 * A row of a list that mixes headers and items.
 */
public interface IListItem {
}
