/*
 * Holds a bucket's priority and minimum threshold, with bean-validation limits of at least 0 for
 * priority and at least 1 for the threshold.
 */
package io.durg.kirtimukh.throttling.config;

import javax.validation.Valid;
import javax.validation.constraints.Min;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class ThrottlingPriorityBucketConfig {
    @Valid
    @Min(0)
    private int priority;
    /**
     * A threshold of 0 therefore fails validation.
     */
    @Min(1)
    private int minThreshold;
}
