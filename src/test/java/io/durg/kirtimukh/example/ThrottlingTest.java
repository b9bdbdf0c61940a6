/*
 * Exercises the timed window through LeakyBucketTicker, the exception translator, and the example
 * server end to end. The first test depends on wall-clock time and sleeps a full second. The last
 * test starts a real server from example.yml and calls it over HTTP on port 8080.
 */
package io.durg.kirtimukh.example;

import io.durg.kirtimukh.throttling.exception.ThrottlingException;
import io.durg.kirtimukh.throttling.exception.ThrottlingExceptionTranslator;
import io.durg.kirtimukh.throttling.ticker.StrategyChecker;
import io.durg.kirtimukh.throttling.ticker.impl.LeakyBucketTicker;
import io.durg.kirtimukh.throttling.window.impl.TimedWindowChecker;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class ThrottlingTest {

    @Test
    public void leakyBucketHoldsThresholdASecond() throws Exception {
        TimedWindowChecker window = new TimedWindowChecker(2);
        StrategyChecker first = new LeakyBucketTicker(window);
        // With threshold 2, the two enters fill the window. Exiting the first entry does not free
        // its slot within the second, so the third enter is expected to throw.
        first.enter();
        new LeakyBucketTicker(window).enter();
        first.exit();
        assertThrows(ThrottlingException.class, new LeakyBucketTicker(window)::enter);
        // After the sleep, the exited entry has aged out, but the never-exited second entry still
        // holds its slot. So one more enter fits, and the next one is expected to throw.
        Thread.sleep(1000);
        new LeakyBucketTicker(window).enter();
        assertThrows(ThrottlingException.class, new LeakyBucketTicker(window)::enter);
    }

    @Test
    public void translateThrowsGivenOrTranslated() {
        ThrottlingException e = new ThrottlingException("full");
        // A null translator is expected to rethrow the same exception. A constructor reference is
        // expected to throw the built exception, with the original as its cause.
        assertSame(e, assertThrows(ThrottlingException.class, () -> ThrottlingExceptionTranslator.translate(null, e)));
        assertSame(e, assertThrows(IllegalStateException.class,
                () -> ThrottlingExceptionTranslator.translate(IllegalStateException::new, e)).getCause());
    }

    @Test
    public void exampleAnswers429OnThirdCall() throws Exception {
        new ExampleApplication().run("server", "example.yml");
        // Within one second, the first two calls are expected to get 200 and the third to get 429.
        for (int status : new int[]{200, 200, 429}) {
            assertEquals(status, ((HttpURLConnection) new URL("http://localhost:8080/hello/bob").openConnection()).getResponseCode());
        }
    }
}
