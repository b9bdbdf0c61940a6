/*
 * Counts the slots taken in the last second and refuses new ones past a fixed threshold.
 */
package io.durg.kirtimukh.throttling.window.impl;

import io.durg.kirtimukh.throttling.exception.ThrottlingException;
import io.durg.kirtimukh.throttling.tick.Tick;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;

// At most threshold ticks a second; an unreleased tick keeps its place until released.
@RequiredArgsConstructor
public class TimedWindowChecker {
    private final int threshold;
    private final List<Tick> ticks = new ArrayList<>();

    public synchronized Tick acquire() {
        long now = System.currentTimeMillis();
        // Only ticks that are released and at least 1000 ms old are dropped. With threshold 2, one
        // tick released at 0 and one held since 300 block a call at 900. At 1000 the first tick is
        // dropped and the call succeeds.
        ticks.removeIf(tick -> tick.isReleased() && now - tick.getTime() >= 1000);
        if (ticks.size() >= threshold) {
            throw new ThrottlingException("Threshold of " + threshold + " calls a second reached");
        }
        Tick tick = new Tick(now);
        ticks.add(tick);
        return tick;
    }

    /**
     * Setting the flag under the same lock as acquire makes the flag visible to acquire's
     * removeIf.
     */
    public synchronized void release(Tick tick) {
        tick.setReleased(true);
    }
}
