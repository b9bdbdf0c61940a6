/*
 * Carries throttling settings: a default strategy config plus string-keyed per-command strategy
 * configs.
 */
package io.durg.kirtimukh.dw;

import io.durg.kirtimukh.throttling.config.ThrottlingStrategyConfig;

import java.util.Map;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ThrottlingBundleConfiguration {

    @NotNull private ThrottlingStrategyConfig defaultStrategyConfig;
    @NotNull private Map<String, ThrottlingStrategyConfig> commandStrategyConfigs;
}
