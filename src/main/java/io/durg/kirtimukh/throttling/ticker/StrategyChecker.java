/*
 * Declares paired enter and exit hooks around a guarded section.
 */
package io.durg.kirtimukh.throttling.ticker;

public interface StrategyChecker {
    void enter();
    void exit();
}
