/*
 * Checks AbstractFeature's tree behaviour on the feature tree that ApplicationTest.App builds:
 * lookup by name and id through nested features, enabled checks by name, the order of init and
 * dispose, and the initialized flags after a failing init. JUnit makes a new test instance for
 * each test method, so each test gets a fresh log and app from the field initializers. Logged
 * writes into that shared log, and the tests compare it against expected sequences.
 */
package com.zalnerex.app_skeleton;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class AbstractFeatureTest {

    /**
     * A feature that logs its init and dispose, and throws from featureInit when told to.
     */
    static class Logged extends AbstractFeature {

        final List<String> log;
        final boolean enabled;
        /**
         * Set before initialize to make featureInit throw, so a test can see what a failure does
         * to the initialized flags.
         */
        boolean fail;

        Logged(int id, String name, boolean enabled, List<String> log) {
            super(id, name);
            this.enabled = enabled;
            this.log = log;
        }

        @Override
        protected void featureInit(Application app) {
            // Throwing before logging means a failing feature adds no init entry.
            if (this.fail)
                throw new IllegalStateException(this.name);
            this.log.add("init " + this.name);
        }

        @Override
        protected void featureDispose() {
            this.log.add("dispose " + this.name);
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }
    }

    final List<String> log = new ArrayList<String>();
    /**
     * Builds a with children b and c, with c disabled, and all three write to this log.
     */
    final ApplicationTest.App app = new ApplicationTest.App(this.log);

    @Test
    public void looksUpByNameAndIdTwoLevelsDeep() {
        assertSame(this.app.b, this.app.getFeature("b"));
        assertSame(this.app.b, this.app.getFeature(2));
        assertSame(this.app.c, this.app.a.getFeature("c"));
        assertSame(this.app.c, this.app.a.getFeature(3));
        assertNull(this.app.getFeature("x"));
        assertNull(this.app.getFeature(99));
        assertFalse(this.app.features.containsFeature("x") || this.app.features.containsFeature(99));
        // The root features container is not found by its own name or id, so lookups reach only
        // the features added under it.
        assertNull(this.app.getFeature(this.app.features.getName()));
        assertNull(this.app.getFeature(this.app.features.getId()));
    }

    @Test
    public void isFeatureEnabledFollowsTheNamedFeature() {
        assertTrue(this.app.features.isFeatureEnabled("b"));
        // c is disabled, and an unknown name also gives false rather than throwing.
        assertFalse(this.app.features.isFeatureEnabled("c"));
        assertFalse(this.app.features.isFeatureEnabled("x"));
    }

    @Test
    public void initializesParentFirstAndDisposesChildrenFirst() {
        this.app.a.initialize(this.app);
        // Parent a runs its own featureInit before its children, which follow in the order they
        // were added.
        assertEquals(Arrays.asList("init a", "init b", "init c"), this.log);
        assertTrue(this.app.a.isInitialized() && this.app.b.isInitialized());
        this.log.clear();
        this.app.a.dispose();
        // Disposal reverses the nesting: the children go first in add order, then the parent.
        assertEquals(Arrays.asList("dispose b", "dispose c", "dispose a"), this.log);
        assertFalse(this.app.a.isInitialized() || this.app.b.isInitialized());
    }

    @Test
    public void failedInitLeavesTheFlagFalse() {
        this.app.c.fail = true;
        assertThrows(IllegalStateException.class, () -> this.app.a.initialize(this.app));
        // c throws, so neither c nor its parent a may be left marked initialized.
        assertFalse(this.app.a.isInitialized() || this.app.c.isInitialized());
    }
}
