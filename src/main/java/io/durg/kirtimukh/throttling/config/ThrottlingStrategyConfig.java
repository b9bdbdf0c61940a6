/*
 * Holds one strategy's per-second threshold, which must be at least 1.
 */
package io.durg.kirtimukh.throttling.config;

import javax.validation.constraints.Min;

import lombok.Data;

@Data
public class ThrottlingStrategyConfig {
    @Min(1)
    private int threshold;
}
