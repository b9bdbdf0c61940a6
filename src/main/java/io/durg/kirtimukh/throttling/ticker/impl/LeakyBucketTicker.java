/*
 * Adapts a TimedWindowChecker to StrategyChecker: enter acquires a Tick and stores it, and exit
 * releases that same Tick. Because one tick field is shared, each enter must be followed by its
 * exit on the same instance.
 */
package io.durg.kirtimukh.throttling.ticker.impl;

import io.durg.kirtimukh.throttling.tick.Tick;
import io.durg.kirtimukh.throttling.ticker.StrategyChecker;
import io.durg.kirtimukh.throttling.window.impl.TimedWindowChecker;

import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class LeakyBucketTicker implements StrategyChecker {
    private final TimedWindowChecker windowChecker;
    /**
     * Stays null until enter runs, and a second enter overwrites it.
     */
    private Tick tick = null;

    public LeakyBucketTicker(TimedWindowChecker windowChecker) {
        this.windowChecker = windowChecker;
    }

    @Override
    public void enter() {
        tick = windowChecker.acquire();
    }

    @Override
    public void exit() {
        // Guards an exit without a prior enter, or a null acquire.
        if (Objects.isNull(tick)) {
            log.warn("Oh Dear! Tick is null");
            return;
        }
        windowChecker.release(tick);
    }
}
