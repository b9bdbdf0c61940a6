/*
 * Records when a slot was taken and whether it has been released.
 */
package io.durg.kirtimukh.throttling.tick;

import lombok.Data;

@Data
public class Tick {
    private final long time;
    private boolean released;
}
