/*
 * Dropwizard bundle that hands out checkers, each backed by one shared TimedWindowChecker per
 * config name. run stores the application's throttling configuration and registers
 * ThrottlingExceptionMapper with Jersey. checker reads that stored configuration when it first
 * creates a window, so it may only be called after run has finished.
 */
package io.durg.kirtimukh.dw;

import io.dropwizard.Configuration;
import io.dropwizard.ConfiguredBundle;
import io.dropwizard.setup.Environment;
import io.durg.kirtimukh.dw.throttling.ThrottlingExceptionMapper;
import io.durg.kirtimukh.throttling.ThrottlingBucketKey;
import io.durg.kirtimukh.throttling.config.ThrottlingStrategyConfig;
import io.durg.kirtimukh.throttling.ticker.StrategyChecker;
import io.durg.kirtimukh.throttling.ticker.impl.LeakyBucketTicker;
import io.durg.kirtimukh.throttling.window.impl.TimedWindowChecker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ThrottlingBundle<T extends Configuration> implements ConfiguredBundle<T> {
    private final Function<T, ThrottlingBundleConfiguration> configurationSupplier;
    /**
     * Windows are kept for the bundle's lifetime, so all callers whose keys give the same config
     * name count against one threshold.
     */
    private final Map<String, TimedWindowChecker> windowCheckers = new ConcurrentHashMap<>();
    private ThrottlingBundleConfiguration configuration;

    @Override
    public void run(T configuration, Environment environment) {
        this.configuration = configurationSupplier.apply(configuration);
        environment.jersey().register(new ThrottlingExceptionMapper());
    }

    public StrategyChecker checker(ThrottlingBucketKey key) {
        // computeIfAbsent builds a window only once per name. A name absent from
        // getCommandStrategyConfigs gets the default threshold and keeps it for the life of the
        // bundle.
        return new LeakyBucketTicker(windowCheckers.computeIfAbsent(key.getConfigName(), name -> {
            ThrottlingStrategyConfig config = configuration.getCommandStrategyConfigs().get(name);
            return new TimedWindowChecker((config == null ? configuration.getDefaultStrategyConfig() : config).getThreshold());
        }));
    }
}
