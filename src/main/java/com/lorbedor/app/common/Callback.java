/*
 * A single action with no arguments and no result, for callers to pass around and run.
 */
package com.lorbedor.app.common;

public interface Callback {
    void execute();
}
