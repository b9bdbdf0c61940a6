/*
 * Runs a Dropwizard server with one throttled resource to show the bundle in use. initialize adds
 * the bundle, so Dropwizard runs the bundle before the application's run. That stores the
 * throttling configuration before any request reaches HelloResource.
 */
package io.durg.kirtimukh.example;

import io.dropwizard.Application;
import io.dropwizard.Configuration;
import io.dropwizard.setup.Bootstrap;
import io.dropwizard.setup.Environment;
import io.durg.kirtimukh.dw.ThrottlingBundle;
import io.durg.kirtimukh.dw.ThrottlingBundleConfiguration;
import io.durg.kirtimukh.throttling.ThrottlingBucketKey;
import io.durg.kirtimukh.throttling.ticker.StrategyChecker;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

public class ExampleApplication extends Application<ExampleApplication.ExampleConfiguration> {
    /**
     * The lambda picks the throttling section out of the parsed configuration.
     */
    private final ThrottlingBundle<ExampleConfiguration> bundle = new ThrottlingBundle<>(configuration -> configuration.throttling);

    public static class ExampleConfiguration extends Configuration {
        /**
         * Dropwizard validates the configuration at startup, so a missing throttling section stops
         * the server from starting.
         */
        @Valid @NotNull public ThrottlingBundleConfiguration throttling;
    }

    @Path("/hello/{name}")
    public class HelloResource {
        @GET
        public String hello(@PathParam("name") String name) {
            // Each request asks for a fresh checker, but requests whose keys share a config name
            // share one window.
            StrategyChecker checker = bundle.checker(new ThrottlingBucketKey(null, HelloResource.class, "hello"));
            // enter sits outside the try, so a throttled call throws before it reaches exit. exit
            // sits in finally, so an entry that succeeded is released even if the body throws.
            checker.enter();
            try {
                return "Hello " + name;
            } finally {
                checker.exit();
            }
        }
    }

    @Override
    public void initialize(Bootstrap<ExampleConfiguration> bootstrap) {
        bootstrap.addBundle(bundle);
    }

    @Override
    public void run(ExampleConfiguration configuration, Environment environment) {
        environment.jersey().register(new HelloResource());
    }

    public static void main(String[] args) throws Exception {
        new ExampleApplication().run(args);
    }
}
